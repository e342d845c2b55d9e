// Stand-in for AMap's CoordinateConverter (not rebuilt): only the coordinate type names the code passes.
package com.amap.api.location;

public class CoordinateConverter {
    public enum CoordType { BAIDU, MAPBAR, MAPABC, SOSOMAP, ALIYUN, GOOGLE, GPS }
}
