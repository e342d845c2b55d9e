package com.lorbedor.data.model.net.worksheet.report;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Y-axis settings for one statistic field. This class is not Parcelable, so any parceled list
 * holding it depends on writeList accepting its elements.
 */
public class ReportYaxisList {

    @Retention(RetentionPolicy.SOURCE)
    public @interface MagnitudeType {
        int Auto = 0;
        int NoFormat = 1;
        /**
         * Magnitude values 2 to 6 are scale units used by the chart formatter. Percent, 7, is
         * marked unsupported in this model.
         */
        int K = 2;
        int W = 3;
        int M = 4;
        int Y = 5;
        int B = 6;
        int Percent = 7;//百分比  不支持
        int ThoundRatio = 8;
    }

    //0后缀 1前缀
    @Retention(RetentionPolicy.SOURCE)
    public @interface FixType {
        int After = 0;
        int Front = 1;
    }

    /**
     * controlId : normtypeText_8888
     * controlName : 总记录数
     * controlType : 6
     * normType : 5
     * dot : 0
     * magnitude : 0
     * fixType : 0
     * suffix :
     * sortType : 0
     */
    @SerializedName("controlId")
    public String controlId;//字段ID 总记录数
    @SerializedName("controlName")
    public String controlName;//字段名称
    @SerializedName("controlType")
    public int controlType;//字段类型 6数字
    @SerializedName("normType")
    public int normType;//可枚举的字段 统计方法  默认例如总计 1:求和 2:最大值 3:最小值 4:平均值
    @SerializedName("dot")
    public int dot;//Y轴小数点
    @SerializedName("magnitude")
    public int magnitude;//数量级
    @SerializedName("fixType")
    public int fixType;//前后缀 0后缀 1前缀
    @SerializedName("suffix")
    public String suffix;//前后最终的内容
    @SerializedName("sortType")
    public int sortType;//Y轴排序 0默认 1升序 2降序
    @SerializedName("ydot")
    public String ydot;
}
