/*
 * Holds a form control's advanced settings as the raw strings Gson reads from the server's JSON
 * keys, plus a few transient values derived from them. parse() turns getinput, getsave, defsource,
 * scantype and dismanual into booleans, a DefSource list and a ScanType int. parseMultipleLevel()
 * separately derives the level and path flags, so a caller needs both after deserializing before
 * reading those fields. The string fields travel through clone(), writeToParcel(), the Parcel
 * constructor and readFromParcel() in one fixed order. Of the derived values only disableHandInput
 * crosses a parcel, and the nested source-retention annotations only group the constant codes the
 * strings are compared against.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 控件高级配置
 */

public class WorkSheetRowAdvanceSetting implements Parcelable {

    /**
     * 批量识别，0 false,1 true
     */
    @SerializedName("getinput")
    public String getinput = "0";

    /**
     * 识别后保存，0 false  1 true
     */
    @SerializedName("getsave")
    public String getsave = "0";

    /**
     * [{"cid":"2c0eed","rcid":"a4be96"}] 数据联动
     */
    @SerializedName("defsource")
    public String defSource;

    /**
     * 筛选条件
     */
    @SerializedName("filters")
    public String filters;

    /**
     * 定位精度
     */
    public final static String DefaultDistance = "100";
    /**
     * Has no initializer, so it stays null when the JSON omits the key. DefaultDistance is a
     * separate static constant that Gson never serializes, and nothing in this class substitutes
     * "100" into this field.
     */
    @SerializedName("distance")
    public String distance;

    /**
     * 支持识别的格式 0二维码/条形码，1条形码，2二维码
     */
    @SerializedName("scantype")
    public String scantype;

    /**
     * 禁止手动输入 0允许手动输入  1仅识别时手动输入
     */
    @SerializedName("dismanual")
    public String dismanual;

    /**
     * 值区间 0
     * 长度匹配  1
     * 字符检查 2
     */
    @SerializedName("checkrange")
    public String checkrange;

    /**
     * 所选字符 大于等于
     */
    @SerializedName("min")
    public String min;

    /**
     * 所选字符 小于等于
     */
    @SerializedName("max")
    public String max;

    /**
     * 选项显示成下拉(0)，平铺(1)，进度条(2)
     */
    @SerializedName("showtype")
    public String showtype;

    /**
     * 允许添加多个关联记录
     */
    @SerializedName("allowlink")
    public String allowLink;

    /**
     * 是否可以多级联动 false可选任意
     */
    @SerializedName("anylevel")
    public String mAnyLevel;

    /**
     * 始终显示完整路径
     */
    @SerializedName("allpath")
    public String mAllPath;

    /**
     * Int codes 0 through 3. The annotation has source retention and is gone after compilation, so
     * only the constants themselves can be referenced.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MaskCustomShowMode {
        int AllNoShow = 0;
        int ShowNumText = 1;
        int ShowFrontOrAfterText = 2;
        int ShowFrontOrAfterAndText = 3;
    }
    /**
     * Int form of the scantype string. parse() maps "0", "1" and "2" onto these three values, and
     * QR_ONE_D also serves as the fallback for an empty scantype.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScanType {
        int QR_ONE_D = 0;
        int ONE_D    = 1;
        int QR_CODE  = 2;
    }

    /**
     * 多关联记录添加的记录是否显示删除按钮 0不显示 1显示
     */
    @SerializedName("allowcancel")
    public String allowcancelRelevance;

    /**
     * 日期公式默认日期类型
     */
    @SerializedName("dateformulatype")
    public String mDateFormulatype = "1";

    /**
     * 隐藏负数
     */
    @SerializedName("hideneg")
    public String mHideNeg;

    /**
     * 数字是否启用钉钉填接功能
     */
    @SerializedName("ddset")
    public String ddset;

    /**
     * 精准定位0
     * 地区类型1
     */
    @SerializedName("showxy")
    public String mShowXy = "0";

    /**
     * 选项是否可以新添加
     */
    @SerializedName("allowadd")
    public String allowadd;

    /**
     *  允许按周/按月统计 0按天 1按周 2按月
     */
    @SerializedName("allowweek")
    public String allowweek;

    /**
     * 允许选择时间段 0否  1是
     */
    @SerializedName("allowtime")
    public String allowtime;

    /**
     * 时间间隔
     */
    @SerializedName("timeinterval")
    public String timeinterval;

    /**
     *  1文本(默认),6电话号码,7名称,8证件,9座机,10邮箱,11网址   17金额  19无限制
     */
    @SerializedName("checktype")
    public String checkType;

    /**
     * 正则表达式检查
     */
    @SerializedName("regex")
    public String regex;

    /**
     * 检查框
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CheckBoxShowType{
        /**
         * 平铺
         */
        String CheckBox = "0";
        /**
         * 开关按钮
         */
        String Switch = "1";
        /**
         * 单选
         */
        String Radio = "2";
    }

    /**
     * 单选
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionShowType{
        /**
         * 下拉
         */
        String DropDown = "0";
        /**
         * 平铺
         */
        String Radio    = "1";
        /**
         * 进度
         */
        String Progress = "2";
    }

    /**
     *  数字
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NumberShowType{
        /**
         * 数字
         */
        String Number = "0";
        /**
         * 进度
         */
        String Progress = "2";
    }

    /**
     * 关联记录
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RlevanceShowType{
        /**
         * 卡片
         */
        String Card = "1";
        /**
         * 列表
         */
        String List = "2";
        /**
         * 下拉
         */
        String DropDown = "3";
    }

    /**
     * 用户选择的范围
     */
    @SerializedName("userrange")
    public String mUserRange;

    /**
     * 选择地区的类型
     */
    @SerializedName("allowcountries")
    public String mAllowSelectCountries;

    /**
     * 常选地区
     */
    @SerializedName("commcountries")
    public String mCommSelectCountries;

    /**
     * 默认地区
     */
    @SerializedName("defaultarea")
    public String defaultarea;

    /**
     * OCR控件的识别配置
     */
    @SerializedName("ocrmap")
    public String ocrmap;

    /**
     * 前缀
     */
    @SerializedName("prefix")
    public String prefix;

    /**
     * 后缀
     */
    @SerializedName("suffix")
    public String suffix;

    /**
     * 日期限制范围
     */
    @SerializedName("daterange")
    public String dateRange;

    /**
     * 字段是否显示新增选项，0：否，1：是
     */
    @SerializedName("allowitem")
    public String allowitem;

    /**
     * 字段是否支持扫码输入，0：否，1：是
     */
    @SerializedName("allowscan")
    public String allowscan;

    /**
     * showas=="8"
     * 直接显示搜索框0
     * 点击按钮显示(1)
     */
    @SerializedName("searchcontrol")
    public String searchcontrol;

    /**
     * showas=="8"
     * 选择后是否继续开启搜索0
     * 选择后是否是关闭搜索(1)
     */
    @SerializedName("searchtype")
    public String searchtype;

    /**
     * showas=="8"
     * true 开启搜索前需要点击输入框
     * false 初次开启时就显示开启搜索框
     */
    @SerializedName("clicksearch")
    public String clicksearch;

    /**
     * Sheet列表: 去掉空白和0选项
     */
    @SerializedName("searchfilters")
    public String searchfilters;

    /**
     * Sheet列表: 动态选项来源
     */
    @SerializedName("dynamicsrc")
    public String dynamicsrc;

    /**
     * 空白显示为0
     */
    @SerializedName("nullzero")
    public String nullzero;

    /**
     * 查看汇总时是否允许编辑
     */
    @SerializedName("allowedit")
    public String mSunRowAllowEdit;

    /**
     * 批量操作
     */
    @SerializedName("batchcids")
    public String batchcids;

    /**
     * 默认值公式
     * fun-1-今天
     * fun-2-本周
     * fun-3-本月
     * fun-4-本年
     * fun-5-周几？curcid:rcid
     */
    @SerializedName("defaultfunc")
    public String defaultfunc;

    /**
     * 文字水印
     */
    @SerializedName("watermark")
    public String waterMark;

    // ---------------视图字段属性 和以上属性不是一个东西------------------------------

    /**
     * 选择范围(0:项目内部成员,1:所有人,2:系统管理员)
     *
     */
    @SerializedName("usertype")
    public String usertype;

    /**
     * 单附件 false多附件 true(showas=="10")
     */
    @SerializedName("allowsingle")
    public String allowSingle;

    /**
     * 压缩0 SF_1M_
     * 压缩图片
     *
     */
    @SerializedName("compress")
    public String compress;

    /**
     * 最多文件数
     */
    @SerializedName("maxcount")
    public String maxcount;

    /**
     * 文件尺寸 宽 0
     */
    @SerializedName("width")
    public String width;

    /**
     * 高
     */
    @SerializedName("height")
    public String height;

    /**
     * 显示方式
     * 数字(0)
     * 滑动(1)
     * 进度条(2)
     * 评分(3)
     * 文本(4)
     * 等级(5)
     */
    @SerializedName("numshow")
    public String numshow;

    /**
     * 千分位显示  0
     * 小数格式
     *
     */
    @SerializedName("thousandth")
    public String thousandth;

    /**
     * The annotation still binds this field to the "itemicon" key even though it sits before the
     * doc comment, because annotations attach to the declaration that follows them.
     */
    @SerializedName("itemicon")
    /**
     * 选项的图标：0/1/2/3
     *
     */
    public String itemicon;

    @SerializedName("itemcolor")
    /**
     * 选项的颜色：0/1/2/3/4
     */
    public String itemcolor;

    @SerializedName("itemnames")
    /**
     * [{"key":"选项key","value":"名字"},{"key":"选项key","value":"名字"}]
     */
    public String itemnames;

    /**
     * 工作表评论-倒计时
     */
    @SerializedName("showvalue")
    public String showvalue;

    /**
     * 分钟间隔1 5 10 15 30
     * 工作表评论-评论数量
     */
    @SerializedName("numinterval")
    public String numinterval;

    /**
     * 工作表评论-输入框显示
     */
    @SerializedName("showinput")
    public String showinput;

    /**
     * 是否禁止手动输入，由 dismanual 解析
     */
    public boolean disableHandInput;

    /**
     * These raw strings get no parsing in this class. Each is copied by clone() and written and
     * read at a fixed slot in the parcel, right after showinput.
     */
    @SerializedName("weekday")
    public String weekday;
    @SerializedName("faultrate")
    public String faultrate;
    @SerializedName("analysislink")
    public String analysislink;
    @SerializedName("uselast")
    public String uselast;
    @SerializedName("showformat")
    public String showformat;
    @SerializedName("hidetitle")
    public String hidetitle;
    /**
     * 缓存变量
     */
    public transient boolean scanInput;
    /**
     * Being transient, Gson neither reads nor writes these, and writeToParcel skips them too.
     * scanInput, inputSubmit, defSourceList and scanIntType are set by parse(), and
     * canSelectAnyLevel and mShowAllPath by parseMultipleLevel(). Until then each keeps its
     * initial value.
     */
    public transient boolean inputSubmit;
    /**
     * Starts as an empty list rather than null, so reading it before parse(), or when defsource is
     * empty, yields no entries instead of a null reference.
     */
    public transient ArrayList<DefSource> defSourceList = new ArrayList<>();
    public transient boolean canSelectAnyLevel = false;
    public transient boolean mShowAllPath = false;
    public transient int scanIntType;

    /**
     * Like the plain strings above, these have no logic here. clone() copies them first, but in
     * the parcel they come after hidetitle.
     */
    @SerializedName("requestmap")
    public String requestmap;
    @SerializedName("responsemap")
    public String responsemap;
    @SerializedName("searchfirst")
    public String searchfirst;
    @SerializedName("itemsource")
    public String itemsource;
    @SerializedName("itemtitle")
    public String itemtitle;
    @SerializedName("itemdesc")
    public String itemdesc;
    @SerializedName("direction")
    public String direction;
    /**
     * 其它选项要填写
     */
    @SerializedName("otherrequired")
    public String otherrequired;
    /**
     * 其它选项提示
     */
    @SerializedName("otherhint")
    public String otherhint;
    @SerializedName("sorts")
    public String sorts;
    /**
     * 控件加密 0否 1是
     */
    @SerializedName("datamask")
    public String datamask;
    /**
     * 加密规则：1=姓名、2=手机号；3=邮箱；4=金额；5=证件；6=地址；7=ip；8=车牌
     */
    @SerializedName("masktype")
    public String masktype;
    /**
     * Declared among the mask fields but written last of all the strings, just before the
     * disableHandInput byte, so both read paths must fetch it in that final position.
     */
    @SerializedName("isdecrypt")
    public String isdecrypt;
    @SerializedName("maskbegin")
    public String maskbegin;
    /**
     * 加密规则为中时，具体取值：0=除以下选定外部分；1=以下选定部分
     */
    @SerializedName("mdchar")
    public String mdchar;
    /**
     * 查看方式[仅部分可查看]: [范围结束]
     */
    @SerializedName("maskend")
    public String maskend;
    /**
     * 查看方式[仅部分可查看]: [范围末端]
     */
    @SerializedName("mechar")
    public String mechar;
    /**
     * 加密规则为自定义：地区码、运营商、证件、ip
     */
    @SerializedName("maskmid")
    public String maskmid;
    @SerializedName("masklen")
    public String masklen;

    /**
     * Null and "" both return false. Any other string returns true, even a whitespace-only one
     * such as " ".
     */
    public boolean needValidRegex() {
        return regex != null && !TextUtils.isEmpty(regex);
    }


    /**
     * String codes for the masktype field. "1" to "8" follow the rule list documented on masktype,
     * "9" is Custom, and "all" is the one non-numeric value in the set.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MaskType {
        String Name    = "1";
        String Phone   = "2";
        String Email   = "3";
        String Money   = "4";
        String IdCard  = "5";
        String Address = "6";
        String Ip      = "7";
        String CarId   = "8";
        String Custom  = "9";
        String All     = "all";

    }

    /**
     * Builds a fresh instance with the no-arg constructor and copies all the string fields plus
     * disableHandInput by reference; sharing them is fine because String is immutable. It does not
     * call super.clone(), so the class needs no Cloneable. The transient derived fields are not
     * copied, so the copy has an empty defSourceList, false flags and scanIntType 0 until parse()
     * and parseMultipleLevel() run on it.
     */
    @Override
    protected WorkSheetRowAdvanceSetting clone() {
        WorkSheetRowAdvanceSetting workSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        try {
            // Unlike the parcel code, the order of these assignments is free, because each one
            // copies a single field directly.
            workSheetRowAdvanceSetting.requestmap = requestmap;
            workSheetRowAdvanceSetting.responsemap = responsemap;
            workSheetRowAdvanceSetting.searchfirst = searchfirst;
            workSheetRowAdvanceSetting.itemsource = itemsource;
            workSheetRowAdvanceSetting.itemtitle = itemtitle;
            workSheetRowAdvanceSetting.itemdesc = itemdesc;

            workSheetRowAdvanceSetting.getinput = getinput;
            workSheetRowAdvanceSetting.getsave = getsave;
            workSheetRowAdvanceSetting.defSource = defSource;
            workSheetRowAdvanceSetting.filters = filters;
            workSheetRowAdvanceSetting.distance = distance;
            workSheetRowAdvanceSetting.scantype = scantype;
            workSheetRowAdvanceSetting.dismanual = dismanual;
            workSheetRowAdvanceSetting.checkrange = checkrange;
            workSheetRowAdvanceSetting.min = min;
            workSheetRowAdvanceSetting.max = max;
            workSheetRowAdvanceSetting.showtype = showtype;
            workSheetRowAdvanceSetting.allowLink = allowLink;
            workSheetRowAdvanceSetting.mAnyLevel = mAnyLevel;
            workSheetRowAdvanceSetting.mAllPath = mAllPath;
            workSheetRowAdvanceSetting.allowcancelRelevance = allowcancelRelevance;
            workSheetRowAdvanceSetting.mDateFormulatype = mDateFormulatype;
            workSheetRowAdvanceSetting.mHideNeg = mHideNeg;
            workSheetRowAdvanceSetting.ddset = ddset;
            workSheetRowAdvanceSetting.mShowXy = mShowXy;
            workSheetRowAdvanceSetting.allowadd = allowadd;
            workSheetRowAdvanceSetting.allowweek = allowweek;
            workSheetRowAdvanceSetting.allowtime = allowtime;
            workSheetRowAdvanceSetting.timeinterval = timeinterval;
            workSheetRowAdvanceSetting.checkType = checkType;
            workSheetRowAdvanceSetting.regex = regex;
            workSheetRowAdvanceSetting.mUserRange = mUserRange;
            workSheetRowAdvanceSetting.mAllowSelectCountries = mAllowSelectCountries;
            workSheetRowAdvanceSetting.mCommSelectCountries = mCommSelectCountries;
            workSheetRowAdvanceSetting.defaultarea = defaultarea;
            workSheetRowAdvanceSetting.ocrmap = ocrmap;
            workSheetRowAdvanceSetting.prefix = prefix;
            workSheetRowAdvanceSetting.suffix = suffix;
            workSheetRowAdvanceSetting.dateRange = dateRange;
            workSheetRowAdvanceSetting.allowitem = allowitem;
            workSheetRowAdvanceSetting.allowscan = allowscan;
            workSheetRowAdvanceSetting.searchcontrol = searchcontrol;
            workSheetRowAdvanceSetting.searchtype = searchtype;
            workSheetRowAdvanceSetting.clicksearch = clicksearch;
            workSheetRowAdvanceSetting.searchfilters = searchfilters;
            workSheetRowAdvanceSetting.dynamicsrc = dynamicsrc;
            workSheetRowAdvanceSetting.nullzero = nullzero;
            workSheetRowAdvanceSetting.mSunRowAllowEdit = mSunRowAllowEdit;
            workSheetRowAdvanceSetting.batchcids = batchcids;
            workSheetRowAdvanceSetting.defaultfunc = defaultfunc;
            workSheetRowAdvanceSetting.waterMark = waterMark;
            workSheetRowAdvanceSetting.usertype = usertype;
            workSheetRowAdvanceSetting.allowSingle = allowSingle;
            workSheetRowAdvanceSetting.compress = compress;
            workSheetRowAdvanceSetting.maxcount = maxcount;
            workSheetRowAdvanceSetting.width = width;
            workSheetRowAdvanceSetting.height = height;
            workSheetRowAdvanceSetting.numshow = numshow;
            workSheetRowAdvanceSetting.thousandth = thousandth;
            workSheetRowAdvanceSetting.itemicon = itemicon;
            workSheetRowAdvanceSetting.itemcolor = itemcolor;
            workSheetRowAdvanceSetting.itemnames = itemnames;
            workSheetRowAdvanceSetting.showvalue = showvalue;
            workSheetRowAdvanceSetting.numinterval = numinterval;
            workSheetRowAdvanceSetting.showinput = showinput;
            workSheetRowAdvanceSetting.disableHandInput = disableHandInput;
            workSheetRowAdvanceSetting.weekday = weekday;
            workSheetRowAdvanceSetting.faultrate = faultrate;
            workSheetRowAdvanceSetting.analysislink = analysislink;
            workSheetRowAdvanceSetting.uselast = uselast;
            workSheetRowAdvanceSetting.showformat = showformat;
            workSheetRowAdvanceSetting.hidetitle = hidetitle;
            workSheetRowAdvanceSetting.direction = direction;
            workSheetRowAdvanceSetting.otherrequired = otherrequired;
            workSheetRowAdvanceSetting.otherhint = otherhint;
            workSheetRowAdvanceSetting.datamask = datamask;
            workSheetRowAdvanceSetting.masktype = masktype;
            workSheetRowAdvanceSetting.maskbegin = maskbegin;
            workSheetRowAdvanceSetting.mdchar = mdchar;
            workSheetRowAdvanceSetting.maskend = maskend;
            workSheetRowAdvanceSetting.mechar = mechar;
            workSheetRowAdvanceSetting.maskmid = maskmid;
            workSheetRowAdvanceSetting.masklen = masklen;
            workSheetRowAdvanceSetting.sorts = sorts;
            workSheetRowAdvanceSetting.isdecrypt = isdecrypt;
        } catch (Exception e) {
            return null;
        }        
        return workSheetRowAdvanceSetting;
    }

    /**
     * 钉钉填接功能已开启
     * @return true 开启 false 未开启
     */
    public boolean isDdSet() {
        // Only the exact string "1" enables it. Null, "", "0" and even "true" all give false.
        return !TextUtils.isEmpty(ddset) && "1".equals(ddset);
    }

    /**
     * Derives the two cascade flags from mAnyLevel and mAllPath. parse() does not call this, so it
     * must be invoked on its own; otherwise canSelectAnyLevel and mShowAllPath stay at false.
     */
    public void parseMultipleLevel() {
        // Any level is selectable unless the setting is explicitly on. Null, "", "0" and "false"
        // give true, while "1", "true" or any other text give false.
        canSelectAnyLevel = TextUtils.isEmpty(mAnyLevel) || "0".equals(mAnyLevel) || "false".equals(mAnyLevel);
        // Accepts both the numeric and the boolean spelling, "1" or "true". Anything else,
        // including null, leaves full-path display off.
        mShowAllPath = "1".equals(mAllPath) || "true".equals(mAllPath);
    }

    /**
     * Expands getinput, getsave, defSource, scantype and dismanual into their typed counterparts.
     * Call it after Gson fills the object, after clone() and after unparcelling, because those
     * paths leave scanInput, inputSubmit, defSourceList and scanIntType at their initial values.
     */
    public void parse() {
        // Only "1" switches this on; null, "", the default "0" and any other text give false. The
        // next line applies the same rule to getsave for inputSubmit.
        scanInput = TextUtils.isEmpty(getinput)? false : getinput.equals("1");
        inputSubmit = TextUtils.isEmpty(getsave)? false : getsave.equals("1");
        // An empty defSource keeps the existing list instead of clearing it, so a list parsed
        // earlier on the same instance survives. Malformed JSON makes Gson throw, and that
        // exception propagates out of parse().
        if (!TextUtils.isEmpty(defSource)) {
            // The anonymous TypeToken subclass captures List<DefSource> so Gson knows the element
            // type. The result replaces defSourceList outright.
            defSourceList = new Gson().fromJson(defSource, new TypeToken<List<DefSource>>() {}.getType());
        }
        // An empty scantype falls back to accepting both barcodes and QR codes.
        if (TextUtils.isEmpty(scantype)) {
            scanIntType = ScanType.QR_ONE_D;
        } else {
            // Values outside "0" to "2" match no case, so scanIntType keeps its previous value. On
            // a fresh instance that value is 0 (QR_ONE_D), so scantype "3" leaves it at 0.
            switch (scantype) {
                case "0":    // 二维码/条形码
                    scanIntType = ScanType.QR_ONE_D;
                    break;
                case "1":    // 条形码
                    scanIntType = ScanType.ONE_D;
                    break;
                case "2":    // 二维码
                    scanIntType = ScanType.QR_CODE;
                    break;
            }
        }
        // Only null, "" and "0" allow manual input; "1" or any other text sets disableHandInput to
        // true. This is the only derived flag that writeToParcel also writes.
        if (TextUtils.isEmpty(dismanual) || "0".equals(dismanual)) {
            disableHandInput = false;
        } else {
            disableHandInput = true;
        }
    }

    /**
     * Gson uses this no-arg constructor, so the field initializers run. As a result getinput,
     * getsave and mShowXy default to "0" and mDateFormulatype to "1" when the JSON lacks those
     * keys.
     */
    public WorkSheetRowAdvanceSetting() {}

    /**
     * Rebuilds an instance by reading in exactly the order writeToParcel wrote. A field added to
     * one must go into the same slot in the other and in readFromParcel, or every later value
     * shifts into the wrong field. Strings come back as written, including null, so the "0" and
     * "1" initializer defaults are overwritten here rather than kept.
     */
    protected WorkSheetRowAdvanceSetting(Parcel in) {
        getinput = in.readString();
        getsave = in.readString();
        defSource = in.readString();
        filters = in.readString();
        this.distance = in.readString();
        scantype = in.readString();
        dismanual = in.readString();
        checkrange = in.readString();
        min = in.readString();
        max = in.readString();
        showtype = in.readString();
        allowLink = in.readString();
        this.mAnyLevel = in.readString();
        this.mAllPath = in.readString();
        allowcancelRelevance = in.readString();
        this.mDateFormulatype = in.readString();
        mHideNeg = in.readString();
        ddset = in.readString();
        this.mShowXy = in.readString();
        allowadd = in.readString();
        allowweek = in.readString();
        allowtime = in.readString();
        timeinterval = in.readString();
        checkType = in.readString();
        regex = in.readString();
        mUserRange = in.readString();
        mAllowSelectCountries = in.readString();
        mCommSelectCountries = in.readString();
        defaultarea = in.readString();
        ocrmap = in.readString();
        prefix = in.readString();
        suffix = in.readString();
        dateRange = in.readString();
        allowitem = in.readString();
        allowscan = in.readString();
        searchcontrol = in.readString();
        searchtype = in.readString();
        clicksearch = in.readString();
        searchfilters = in.readString();
        dynamicsrc = in.readString();
        nullzero = in.readString();
        mSunRowAllowEdit = in.readString();
        batchcids = in.readString();
        defaultfunc = in.readString();
        waterMark = in.readString();
        usertype = in.readString();
        allowSingle = in.readString();
        compress = in.readString();
        maxcount = in.readString();
        width = in.readString();
        height = in.readString();
        numshow = in.readString();
        thousandth = in.readString();
        itemicon = in.readString();
        itemcolor = in.readString();
        itemnames = in.readString();
        showvalue = in.readString();
        numinterval = in.readString();
        showinput = in.readString();
        weekday = in.readString();
        faultrate = in.readString();
        analysislink = in.readString();
        uselast = in.readString();
        showformat = in.readString();
        hidetitle = in.readString();
        requestmap = in.readString();
        responsemap = in.readString();
        searchfirst = in.readString();
        itemsource = in.readString();
        itemtitle = in.readString();
        itemdesc = in.readString();
        direction = in.readString();
        otherrequired = in.readString();
        otherhint = in.readString();
        sorts = in.readString();
        datamask = in.readString();
        masktype = in.readString();
        maskbegin = in.readString();
        mdchar = in.readString();
        maskend = in.readString();
        mechar = in.readString();
        maskmid = in.readString();
        masklen = in.readString();
        isdecrypt = in.readString();
        // The one boolean travels as a byte, last in the stream, and any non-zero byte reads back
        // as true.
        disableHandInput = in.readByte() != 0;
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all the string fields in sequence, then the disableHandInput byte. The transient
     * derived fields are not written, so the receiving side recomputes them with parse() and
     * parseMultipleLevel() if it needs them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getinput);
        dest.writeString(getsave);
        dest.writeString(defSource);
        dest.writeString(filters);
        dest.writeString(this.distance);
        dest.writeString(scantype);
        dest.writeString(dismanual);
        dest.writeString(checkrange);
        dest.writeString(min);
        dest.writeString(max);
        dest.writeString(showtype);
        dest.writeString(allowLink);
        dest.writeString(this.mAnyLevel);
        dest.writeString(this.mAllPath);
        dest.writeString(allowcancelRelevance);
        dest.writeString(this.mDateFormulatype);
        dest.writeString(mHideNeg);
        dest.writeString(ddset);
        dest.writeString(this.mShowXy);
        dest.writeString(allowadd);
        dest.writeString(allowweek);
        dest.writeString(allowtime);
        dest.writeString(timeinterval);
        dest.writeString(checkType);
        dest.writeString(regex);
        dest.writeString(mUserRange);
        dest.writeString(mAllowSelectCountries);
        dest.writeString(mCommSelectCountries);
        dest.writeString(defaultarea);
        dest.writeString(ocrmap);
        dest.writeString(prefix);
        dest.writeString(suffix);
        dest.writeString(dateRange);
        dest.writeString(allowitem);
        dest.writeString(allowscan);
        dest.writeString(searchcontrol);
        dest.writeString(searchtype);
        dest.writeString(clicksearch);
        dest.writeString(searchfilters);
        dest.writeString(dynamicsrc);
        dest.writeString(nullzero);
        dest.writeString(mSunRowAllowEdit);
        dest.writeString(batchcids);
        dest.writeString(defaultfunc);
        dest.writeString(waterMark);
        dest.writeString(usertype);
        dest.writeString(allowSingle);
        dest.writeString(compress);
        dest.writeString(maxcount);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(numshow);
        dest.writeString(thousandth);
        dest.writeString(itemicon);
        dest.writeString(itemcolor);
        dest.writeString(itemnames);
        dest.writeString(showvalue);
        dest.writeString(numinterval);
        dest.writeString(showinput);
        dest.writeString(weekday);
        dest.writeString(faultrate);
        dest.writeString(analysislink);
        dest.writeString(uselast);
        dest.writeString(showformat);
        dest.writeString(hidetitle);
        dest.writeString(requestmap);
        dest.writeString(responsemap);
        dest.writeString(searchfirst);
        dest.writeString(itemsource);
        dest.writeString(itemtitle);
        dest.writeString(itemdesc);
        dest.writeString(direction);
        dest.writeString(otherrequired);
        dest.writeString(otherhint);
        dest.writeString(sorts);
        dest.writeString(datamask);
        dest.writeString(masktype);
        dest.writeString(maskbegin);
        dest.writeString(mdchar);
        dest.writeString(maskend);
        dest.writeString(mechar);
        dest.writeString(maskmid);
        dest.writeString(masklen);
        dest.writeString(isdecrypt);
        // Encoded as 1 or 0 to match the != 0 test used by both read paths.
        dest.writeByte(this.disableHandInput ? (byte) 1 : (byte) 0);
    }
    /**
     * Refills an existing instance using the same read order as the Parcel constructor. CREATOR
     * does not use this method, so it runs only when a caller invokes it directly. Transient
     * fields are left untouched, so an earlier parse() result on this instance remains until
     * parse() is called again.
     */
    public void readFromParcel(Parcel source) {
        this.getinput = source.readString();
        this.getsave = source.readString();
        this.defSource = source.readString();
        this.filters = source.readString();
        this.distance = source.readString();
        this.scantype = source.readString();
        this.dismanual = source.readString();
        this.checkrange = source.readString();
        this.min = source.readString();
        this.max = source.readString();
        this.showtype = source.readString();
        this.allowLink = source.readString();
        this.mAnyLevel = source.readString();
        this.mAllPath = source.readString();
        this.allowcancelRelevance = source.readString();
        this.mDateFormulatype = source.readString();
        this.mHideNeg = source.readString();
        this.ddset = source.readString();
        this.mShowXy = source.readString();
        this.allowadd = source.readString();
        this.allowweek = source.readString();
        this.allowtime = source.readString();
        this.timeinterval = source.readString();
        this.checkType = source.readString();
        this.regex = source.readString();
        this.mUserRange = source.readString();
        this.mAllowSelectCountries = source.readString();
        this.mCommSelectCountries = source.readString();
        this.defaultarea = source.readString();
        this.ocrmap = source.readString();
        this.prefix = source.readString();
        this.suffix = source.readString();
        this.dateRange = source.readString();
        this.allowitem = source.readString();
        this.allowscan = source.readString();
        this.searchcontrol = source.readString();
        this.searchtype = source.readString();
        this.clicksearch = source.readString();
        this.searchfilters = source.readString();
        this.dynamicsrc = source.readString();
        this.nullzero = source.readString();
        this.mSunRowAllowEdit = source.readString();
        this.batchcids = source.readString();
        this.defaultfunc = source.readString();
        this.waterMark = source.readString();
        this.usertype = source.readString();
        this.allowSingle = source.readString();
        this.compress = source.readString();
        this.maxcount = source.readString();
        this.width = source.readString();
        this.height = source.readString();
        this.numshow = source.readString();
        this.thousandth = source.readString();
        this.itemicon = source.readString();
        this.itemcolor = source.readString();
        this.itemnames = source.readString();
        this.showvalue = source.readString();
        this.numinterval = source.readString();
        this.showinput = source.readString();
        this.weekday = source.readString();
        this.faultrate = source.readString();
        this.analysislink = source.readString();
        this.uselast = source.readString();
        this.showformat = source.readString();
        this.hidetitle = source.readString();
        this.requestmap = source.readString();
        this.responsemap = source.readString();
        this.searchfirst = source.readString();
        this.itemsource = source.readString();
        this.itemtitle = source.readString();
        this.itemdesc = source.readString();
        this.direction = source.readString();
        this.otherrequired = source.readString();
        this.otherhint = source.readString();
        this.sorts = source.readString();
        this.datamask = source.readString();
        this.masktype = source.readString();
        this.maskbegin = source.readString();
        this.mdchar = source.readString();
        this.maskend = source.readString();
        this.mechar = source.readString();
        this.maskmid = source.readString();
        this.masklen = source.readString();
        this.isdecrypt = source.readString();
        this.disableHandInput = source.readByte() != 0;
    }

    /**
     * Android's unparcelling hook. createFromParcel goes through the protected Parcel constructor,
     * and newArray supplies typed arrays when arrays of this class are parcelled.
     */
    public static final Parcelable.Creator<WorkSheetRowAdvanceSetting> CREATOR = new Parcelable.Creator<WorkSheetRowAdvanceSetting>() {
        @Override
        public WorkSheetRowAdvanceSetting createFromParcel(Parcel source) {return new WorkSheetRowAdvanceSetting(source);}

        @Override
        public WorkSheetRowAdvanceSetting[] newArray(int size) {return new WorkSheetRowAdvanceSetting[size];}
    };
}
