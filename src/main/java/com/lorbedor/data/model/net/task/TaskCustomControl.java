/*
 * Describes one custom form control. Gson fills it from JSON, and Android components pass it
 * around as a Parcelable; it holds an id, a name, a grid position (row, col), a type code,
 * type-specific settings, a stored value and an option list. The nested @IntDef annotations name
 * the integer codes used in type and in enum_default-style settings; with SOURCE retention only
 * lint checks them, so deserialized fields can hold any int. isSupportFiled decides from the type
 * code alone, compareTo orders controls by position, and the two getOptionSelect methods turn
 * value into selections.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * The Parcelable support uses a hand-written field order in writeToParcel and in the Parcel
 * constructor, so a new field must be added at the same position in both.
 */
public class TaskCustomControl implements Parcelable, Comparable<TaskCustomControl> {

    /***
     * 控件类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = false, value = {
            ControlType.TEXT,
            ControlType.TEXTAREA,
            ControlType.PHONE_NUM,
            ControlType.LANDLINE,
            ControlType.EMAIL,
            ControlType.NUMBER,
            ControlType.CARD,
            ControlType.MONEY,
            ControlType.RADIO,
            ControlType.CHECKBOX,
            ControlType.DROPDOWM,
            ControlType.ATTACHMENT,
            ControlType.DATE,
            ControlType.DATETIME,
            ControlType.AREA1,
            ControlType.AREA2,
            ControlType.AREA3,
            ControlType.DATESLOT,
            ControlType.DATETIMESLOT,
            ControlType.LINE,
            ControlType.Relevance,
            ControlType.Formula,
            ControlType.Remarks,
            ControlType.CapitalMoney,
            ControlType.DEPARTMENT_SELECT,
            ControlType.SelectMember,
            ControlType.SunRelevanceRow,
            ControlType.GRADE,
            ControlType.RelevanceRow,
            ControlType.RelevanceRowField,
            ControlType.TextStitching,
            ControlType.Formula,
            ControlType.AutoNumber,
            ControlType.MultipleLevel,
            ControlType.CheckBoxControl,
            ControlType.FormulaDate,
            ControlType.Summary,
            ControlType.Location,
            ControlType.RichText,
            ControlType.Signature,
            ControlType.OCRControl,
            ControlType.DivEmbed,
            ControlType.Time,
            ControlType.BarQrCode,
            ControlType.ProjectRole,
            ControlType.APIBtn,
            ControlType.APISearch,
            ControlType.ObjectArray,
            ControlType.NormalArray,
    })
    public @interface ControlType {

        /** 文本 */
        int TEXT = 1;

        /** 多行文本 */
        int TEXTAREA = 2;

        /** 手机 */
        int PHONE_NUM = 3;

        /** 座机 */
        int LANDLINE = 4;

        /** 邮箱 */
        int EMAIL = 5;

        /** 数值 */
        int NUMBER = 6;

        /** 证件 */
        int CARD = 7;

        /** 金额 */
        int MONEY = 8;

        /** 单选（平铺）*/
        int RADIO = 9;

        /** 多选 */
        int CHECKBOX = 10;

        /** 单选（下拉）*/
        int DROPDOWM = 11;

        /** 附件 */
        int ATTACHMENT = 14;

        /** 日期 */
        int DATE = 15;

        /** 日期时间 */
        int DATETIME = 16;

        /** 区域 省 */
        int AREA1 = 19;

        /** 区域 省 市 */
        int AREA2 = 23;

        /** 区域 省 市 区 */
        int AREA3 = 24;

        /** 日期段 */
        int DATESLOT = 17;

        /** 日期时间段 */
        int DATETIMESLOT = 18;

        /** 分割线 */
        int LINE = 22;

        /** 关联表获取匹配的值 */
        int Relevance = 21;

        /** 公式 */
        int Formula = 31;

        /** 备注 */
        int Remarks = 10010;

        /** 大写金额 */
        int CapitalMoney = 25;

        /** 成员选择 */
        int SelectMember = 26;

        /** 部门 */
        int DEPARTMENT_SELECT = 27;

        /** 等级 */
        int GRADE = 28;

        /** 自由连接 父表 */
        int RelevanceRow = 29;

        /** 自由连接 子表 */
        int RelevanceRowField = 30;

        /** 文本组合 */
        int TextStitching = 32;

        /** 自动编号 */
        int AutoNumber = 33;

        /** 多级联动单选 */
        int MultipleLevel = 35;

        /** 选项控件 */
        int CheckBoxControl = 36;

        /** 日期公式 */
        int FormulaDate = 38;

        /** 汇总字段 */
        int Summary = 37;

        /** 位置 */
        int Location = 40;

        /** 富文本 */
        int RichText = 41;

        /** 签名 */
        int Signature = 42;

        /** OCR */
        int OCRControl = 43;

        int DivEmbed = 45;

        /** 时间 */
        int Time = 46;

        /** 二维码 */
        int BarQrCode = 47;

        /** 项目角色 */
        int ProjectRole = 48;

        /** API按钮 */
        int APIBtn = 49;

        /** API搜索 */
        int APISearch = 50;

        /** 子表 */
        int ObjectArray = 10000008;

        /** 子表summary & formula */
        int NormalArray = 10000007;

        /** 工作流通知审核 */
        int WORKFLOW_NOTIFY = 102;

        /** 工作流审核标题 */
        int WORKFLOW_TITLE = 101;

        /** 工作详情title */
        int WORKSHEET_DETAIL_HEADER_TITLE = 103;

        /** 关联行使用 */
        int SunRelevanceRow = 34;
    }

    public static boolean isSupportFiled(int type) {
        return type == TaskCustomControl.ControlType.AREA1
                || type == TaskCustomControl.ControlType.AREA2
                || type == TaskCustomControl.ControlType.AREA3
                || type == TaskCustomControl.ControlType.ATTACHMENT
                || type == TaskCustomControl.ControlType.CARD
                || type == TaskCustomControl.ControlType. CHECKBOX
                || type == TaskCustomControl.ControlType.CapitalMoney
                || type == TaskCustomControl.ControlType.DATESLOT
                || type == TaskCustomControl.ControlType.DATETIMESLOT
                || type == TaskCustomControl.ControlType.DATE
                || type == TaskCustomControl.ControlType.DATETIME
                || type == TaskCustomControl.ControlType. DEPARTMENT_SELECT
                || type == TaskCustomControl.ControlType. DROPDOWM
                || type == TaskCustomControl.ControlType. EMAIL
                || type == TaskCustomControl.ControlType.Formula
                || type == TaskCustomControl.ControlType.GRADE
                || type == TaskCustomControl.ControlType. LANDLINE
                || type == TaskCustomControl.ControlType. LINE
                || type == TaskCustomControl.ControlType. MONEY
                || type == TaskCustomControl.ControlType.NUMBER
                || type == TaskCustomControl.ControlType.PHONE_NUM
                || type == TaskCustomControl.ControlType. RADIO
                || type == TaskCustomControl.ControlType.Relevance
                || type == TaskCustomControl.ControlType.SelectMember
                || type == TaskCustomControl.ControlType.TEXT
                || type == TaskCustomControl.ControlType.TextStitching
                || type == TaskCustomControl.ControlType.TEXTAREA
                || type == TaskCustomControl.ControlType.WORKFLOW_NOTIFY
                || type == TaskCustomControl.ControlType.WORKFLOW_TITLE
                || type == TaskCustomControl.ControlType.WORKSHEET_DETAIL_HEADER_TITLE
                || type == TaskCustomControl.ControlType.MultipleLevel
                || type == ControlType.RelevanceRowField
                || type == ControlType.RelevanceRow
                || type == ControlType.Remarks
                || type == ControlType.AutoNumber;
    }

    /**
     * Control identifier from JSON key control_id; it is the first value written to the Parcel.
     */
    @SerializedName("control_id")
    public String controlId;

    @SerializedName("control_name")
    public String controlName;

    /**
     * Grid row; compareTo sorts on it first.
     */
    @SerializedName("row")
    public int row;

    /**
     * Grid column; it only breaks ties between controls in the same row.
     */
    @SerializedName("col")
    public int col;

    /**
     * 辅助文字
     */
    @SerializedName("hint")
    public String hint;

    /**
     * 控件类型
     */
    @SerializedName("type")
    @ControlType
    public int type;

    /**
     * 公式控件-两个时间之间的间距 单位
     */
    @SerializedName("enum_default")
    public int enum_default;

    /**
     * 数值自定义精度
     */
    @SerializedName("dot")
    public int dot;


    /**
     * 公式控件 单位
     */
    @SerializedName("unit")
    public String unit;

    /**
     * Description text from JSON key desc; it is the last value written to the Parcel.
     */
    @SerializedName("desc")
    public String mDesc;

    /**
     * Stored value as a string; getOptionSelectIndex parses it as a decimal number, while
     * getOptionSelectIndexBinary reads it one character at a time.
     */
    @SerializedName("value")
    public String value;

    /**
     * 备注评分选项
     */
    @SerializedName("options")
    public List<TaskControlOption> options;

    /**
     * No-argument constructor for Gson and for hand-built controls; every field keeps its Java
     * default (null or 0).
     */
    public TaskCustomControl() {

    }

    /**
     * Instance shortcut that applies the static check to this control's own type.
     */
    public boolean isSupportFiled() {
        return isSupportFiled(type);
    }

    /**
     * Splits the numeric value into option indexes by greedy subtraction of option keys, each key
     * parsed as a double, taking the largest fitting key first. A null or empty value gives an
     * empty list, and a value or key that is not a number throws NumberFormatException. The walk
     * relies on options being in ascending key order. Example with keys 1, 2, 4, 8 at indexes 0–3
     * and value "11": 8 fits, leaving 3; 4 exceeds 3, so 2 is taken, leaving 1; 1 matches exactly,
     * giving [3, 1, 0].
     */
    public List<Integer> getOptionSelectIndex() {
        ArrayList<Integer> result = new ArrayList<>();
        if (TextUtils.isEmpty(value)) return result;

        // A zero or negative score skips the loop and returns an empty list; options is only read
        // when the score is positive.
        double score = Double.parseDouble(value);
        if (score > 0) {
            for (int i = 0; i < options.size(); i++) {

                // An exact match ends the decomposition at once, so this index is the last one
                // added.
                if (Double.parseDouble(options.get(i).key) == score) {
                    result.add(options.get(i).index);
                    return result;
                }

                // The first key above the remaining score means the previous key is the largest
                // one that still fits.
                if (Double.parseDouble(options.get(i).key) > score) {
                    // If even the smallest key is too big, the remainder is dropped. With keys 2
                    // and 4 and value "5", 4 is taken, 1 is left over, and only 4's index is
                    // returned.
                    if (i == 0) {
                        return result;
                    } else {
                        result.add(options.get(i - 1).index);
                        score -= Double.parseDouble(options.get(i - 1).key);
                        // Setting i to -1 lets the loop's i++ restart the scan at index 0 for the
                        // reduced score.
                        i = -1;
                        continue;
                    }
                }

                // Reaching the last option with no exact match and no larger key means every key
                // fits, so the last (largest) key is taken and the scan restarts.
                if (i == options.size() - 1) {
                    result.add(options.get(i).index);
                    score -= Double.parseDouble(options.get(i).key);
                    i = -1;
                }
            }
        }

        return result;
    }

    /**
     * Reads value as a bit string. For each '1' it returns that bit alone as a string: "1"
     * followed by the later characters with every 1 turned to 0. Example: "1010" gives ["1000",
     * "10"]. A null or empty value gives an empty list. Each character is parsed as an integer, so
     * a non-digit throws NumberFormatException and digits other than 1 are skipped.
     */
    public List<String> getOptionSelectIndexBinary() {
        ArrayList<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(value)) return result;

        for (int i = 0; i < value.length(); i++) {
            if (Integer.parseInt(String.valueOf(value.charAt(i))) == 1) {
                // Keeping the later characters but zeroing their 1s preserves the string length,
                // and so the place value of the bit.
                String strSub = value.substring(i + 1, value.length()).replace("1", "0");
                result.add("1" + strSub);
            }
        }

        return result;
    }

    /**
     * Orders by row, then by col, both ascending, and returns 0 only when both match. Example:
     * (row 1, col 3) sorts before (row 2, col 0), which sorts before (row 2, col 1).
     */
    @Override
    public int compareTo(TaskCustomControl another) {
        if (this.row < another.row) {
            return -1;
        } else if (this.row == another.row) {
            if (this.col < another.col) {
                return -1;
            } else if (this.col > another.col) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 1;
        }
    }

    /**
     * Date default choices. Here CURRENT is 2, whereas TimeRangeType uses 6 for its CURRENT, so
     * the two groups' constants must not be mixed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            TimeType.NONE,
            TimeType.CURRENT,
            TimeType.NEXT_DAY,
            TimeType.DESIGNATED_TIME,
    })
    public @interface TimeType {

        /** 无 */
        int NONE = 1;

        /** 当天 */
        int CURRENT = 2;

        /** 其后一天 */
        int NEXT_DAY = 3;

        /** 指定时间 */
        int DESIGNATED_TIME = 4;

    }

    /**
     * The codes do not follow the listing order (CURRENT is 6 while THIS_WEEK is 2), so compare
     * against the named constants rather than positions.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            TimeRangeType.NONE,
            TimeRangeType.CURRENT,
            TimeRangeType.THIS_WEEK,
            TimeRangeType.LAST_SEVEN_DAYS,
            TimeRangeType.THIS_MONTH,
            TimeRangeType.DESIGNATED_TIME,
    })
    public @interface TimeRangeType {

        /** 无 */
        int NONE = 1;

        /** 当天 */
        int CURRENT = 6;

        /** 本周 */
        int THIS_WEEK = 2;

        /** 最近7日 */
        int LAST_SEVEN_DAYS = 3;

        /** 本月 */
        int THIS_MONTH = 4;

        /** 指定时间 */
        int DESIGNATED_TIME = 5;

    }

    /**
     * These codes start at 0 with ALL, whereas most other groups here start at 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            RelationType.ALL,
            RelationType.TASK,
            RelationType.PROJECT,
            RelationType.SCHEDULE,
            RelationType.KNOWLEDGE,
            RelationType.APPROVAL,
            RelationType.WORKSHEET,
    })
    public @interface RelationType {
        /** 全部 */
        int ALL = 0;

        /** 任务 */
        int TASK =  1;

        /** 项目 */
        int PROJECT = 2;

        /** 日程 */
        int SCHEDULE = 3;

        /** 知识 */
        int KNOWLEDGE = 4;

        /** 审批 */
        int APPROVAL = 5;

        /** 工作表 */
        int WORKSHEET = 6;
    }

    /**
     * Credential kinds, coded 1 to 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            CredType.IDCARD,
            CredType.PASSPORT,
            CredType.HKMACAULAISSEXPASSER,
            CredType.MTP ,
    })

    public @interface CredType {
        /** 身份证 */
        int IDCARD = 1;
        /** 护照 */
        int PASSPORT = 2;
        /** 港澳通行证 */
        int HKMACAULAISSEXPASSER = 3;
        /** 台湾通行证 */
        int MTP = 4;
    }

    /**
     * SINGLE is 0, so an int field that was never set reads as single.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            SelectMemberType.SINGLE,
            SelectMemberType.MULTI,
    })

    public @interface SelectMemberType {
        /** 单选 */
        int SINGLE = 0;
        /** 多选 */
        int MULTI = 1;
    }

    /*** 等级类型 */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            GradeType.Star,
            GradeType.SeekBar,
    })
    public @interface GradeType {
        /*** 星星*/
        int Star = 1;
        /*** 滑动Bar*/
        int SeekBar = 2;
    }

    /*** 关联记录单选/多选Enum */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            RelevanceRowEnumDefault.Single,
            RelevanceRowEnumDefault.Mulltipe,
    })
    public @interface RelevanceRowEnumDefault {
        /*** 单选*/
        int Single = 1;
        /*** 多选*/
        int Mulltipe = 2;
    }

    /*** 项目角色Enum */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            ProjectRoleEnumDefault.SINGLE,
            ProjectRoleEnumDefault.MULTI,
    })
    public @interface ProjectRoleEnumDefault {
        /*** 单选*/
        int SINGLE = 0;
        /*** 多选*/
        int MULTI = 1;
    }

    /*** 嵌入控件 */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            EmbedEnumDefult.IFrame,
            EmbedEnumDefult.Chart,
    })
    public @interface EmbedEnumDefult {
        int IFrame = 1;
        int Chart = 2;
    }

    /*** 自动编号控件 子表样式类型 */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            AutoMemberStyleType.OrginAutoNumber,
            AutoMemberStyleType.CustomDigitNumber
    })
    public @interface AutoMemberStyleType {
        /*** 原始自动编号*/
        int OrginAutoNumber = 0;
        /*** 自定义数字编号*/
        int CustomDigitNumber = 1;
    }

    /*** 公式（日期公式）中日期选择 */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            FormulateDataEnumDefault.TowDateDuration,
            FormulateDataEnumDefault.OneDateFormula,
            FormulateDataEnumDefault.DateBetweenToday
    })
    public @interface FormulateDataEnumDefault {
        /*** 两个日期的时间间隔*/
        int TowDateDuration = 1;
        /*** 某一个日期的序列*/
        int OneDateFormula = 2;
        /*** 日期距离某天*/
        int DateBetweenToday = 3;
    }

    /*** 公式（日期公式）中的单位 */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            FormulateDataUnit.Minute,
            FormulateDataUnit.Hour,
            FormulateDataUnit.Day,
            FormulateDataUnit.Month,
            FormulateDataUnit.Year,
            FormulateDataUnit.HourMinuteSec,
            FormulateDataUnit.TimeHour,
            FormulateDataUnit.TimeMinute,
            FormulateDataUnit.TimeSecond
    })
    public @interface FormulateDataUnit {
        /*** 分*/
        int Minute = 1;
        /*** 时*/
        int Hour = 2;
        /*** 天*/
        int Day = 3;
        /*** 月*/
        int Month = 4;
        /*** 年*/
        int Year = 5;
        /*** 时分秒*/
        int HourMinuteSec = 6;
        /*** 时*/
        int TimeHour = 7;
        /*** 分*/
        int TimeMinute = 8;
        /*** 秒*/
        int TimeSecond = 9;
    }

    /*** 条形码控件 */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            BarCodeEnumDefault.BarCode,
            BarCodeEnumDefault.QRCode
    })
    public @interface BarCodeEnumDefault {
        /*** 条形码*/
        int BarCode = 1;
        /*** 二维码*/
        int QRCode = 2;
    }

    /*** 条形码控件 */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            BarCodeEnumDefault2.InnerLink,
            BarCodeEnumDefault2.OutLink
    })
    public @interface BarCodeEnumDefault2 {
        /*** 内部链接*/
        int InnerLink = 1;
        /*** 外部链接*/
        int OutLink = 2;
        /*** 其它字段*/
        int OtherFiled = 3;
    }

    /*** 搜索控件 */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            APISearchEnumDefault.ApiDropDown,
            APISearchEnumDefault.ApiDropDownSearch,
    })
    public @interface APISearchEnumDefault {
        /*** 下拉*/
        int ApiDropDown = 1;
        /*** 搜索*/
        int ApiDropDownSearch = 2;
    }

    /**
     * Nothing here holds file descriptors, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that the Parcel constructor reads back in the same
     * order; dataSource comes right after value even though it is declared further down. Changing
     * the order on one side only would shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeString(this.controlName);
        dest.writeInt(this.row);
        dest.writeInt(this.col);
        dest.writeString(this.hint);
        dest.writeInt(this.type);
        dest.writeInt(this.enum_default);
        dest.writeInt(this.dot);
        dest.writeString(this.unit);
        // Writing options as a typed list lets the reader rebuild them with
        // TaskControlOption.CREATOR; a null list is written as a marker and read back as null.
        dest.writeTypedList(this.options);
        dest.writeString(this.value);
        dest.writeString(this.dataSource);
        dest.writeString(this.mDesc);
    }

    /**
     * Rebuilds a control from a Parcel in exactly the order writeToParcel used; CREATOR calls it.
     */
    protected TaskCustomControl(Parcel in) {
        this.controlId = in.readString();
        this.controlName = in.readString();
        this.row = in.readInt();
        this.col = in.readInt();
        this.hint = in.readString();
        this.type = in.readInt();
        this.enum_default = in.readInt();
        this.dot = in.readInt();
        this.unit = in.readString();
        this.options = in.createTypedArrayList(TaskControlOption.CREATOR);
        this.value = in.readString();
        this.dataSource = in.readString();
        this.mDesc = in.readString();
    }

    /**
     * Data source string from JSON key data_source; in the Parcel it sits between value and mDesc.
     */
    @SerializedName("data_source")
    public String dataSource;

    /**
     * Required by Parcelable so Android can recreate single controls and arrays of them from a
     * Parcel.
     */
    public static final Creator<TaskCustomControl> CREATOR = new Creator<TaskCustomControl>() {
        @Override
        public TaskCustomControl createFromParcel(Parcel source) {
            return new TaskCustomControl(source);
        }

        @Override
        public TaskCustomControl[] newArray(int size) {
            return new TaskCustomControl[size];
        }
    };
}
