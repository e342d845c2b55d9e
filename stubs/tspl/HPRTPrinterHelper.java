// Stand-in for the HPRT label-printer SDK (Bluetooth printer, not rebuilt): no port ever opens (PortOpen returns -1) and the print commands send nothing.
package tspl;

import android.graphics.Bitmap;

public class HPRTPrinterHelper {
    public static int PortOpen(String portSetting) throws Exception {
        return -1;
    }

    public static boolean PortClose() throws Exception {
        return true;
    }

    public static int printAreaSize(String width, String height) throws Exception {
        return 0;
    }

    public static int Direction(String direction) throws Exception {
        return 0;
    }

    public static int CLS() throws Exception {
        return 0;
    }

    public static int Home() throws Exception {
        return 0;
    }

    public static int Formfeed() throws Exception {
        return 0;
    }

    public static int printText(String text) throws Exception {
        return 0;
    }

    public static int printImage(String x, String y, Bitmap bitmap, boolean isBackWhite, boolean isLzo) throws Exception {
        return 0;
    }

    public static int Print(String count, String copies) throws Exception {
        return 0;
    }
}
