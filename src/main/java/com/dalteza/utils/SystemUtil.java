/*
 * Reports facts about the device: total and free memory from /proc/meminfo and ActivityManager,
 * storage space through StatFs, telephony identifiers gated on READ_PHONE_STATE, the CPU name from
 * /proc/cpuinfo, volume and camera support, and which vendor ROM is installed. The size methods
 * share ARRAY_BASE_DIVIDEND, indexed by the Format constants, to turn byte counts into the
 * requested unit. ROM detection in getOS, isUniversalVersion and getPushRomName reads system
 * properties through getValueByKey and treats a key as absent when the result equals UNKNOWN.
 * getOS also saves its answer in the default SharedPreferences, held in a static field, so only
 * its first call on an install probes the properties.
 */
package com.dalteza.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * All members are static, so callers use the class without creating an instance.
 */
public class SystemUtil {
    private static final String CPU_INFO = "/proc/cpuinfo";
    private static final String SYSTEM_RAM_INFO_FILE = "/proc/meminfo";
    /**
     * Has the same text as OS.UNKNOWN and as the fallback of getValueByKey, so the ROM checks can
     * compare any property result against this one constant.
     */
    public static final String UNKNOWN = "unknown";


    /**
     * A ROM counts as present when either key of its pair reads as something other than UNKNOWN;
     * both keys must be unset for the check to fail.
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    // 华为EMUI版本号的key
    private static final String KEY_HUAWEI_VERSIOIN_CODE = "ro.build.hw_emui_api_level";
    private static final String KEY_HUAWEI_VERSIOIN_NAME = "ro.build.version.emui";

    // 魅族FLYME版本key
    private static final String KEY_FLYME_SETUP_WIZARD = "ro.meizu.setupwizard.flyme";
    private static final String KEY_FLYME_PUBLISHED = "ro.flyme.published";
    private static final String KEY_DISPLAY_ID = "ro.build.display.id";
    /**
     * Matched case-insensitively as a substring anywhere in the display id, not only at its start.
     */
    private static final String VALUE_FLYAME_DISPLAY_ID_PREFIX = "Flyme";

    // VIVO VERSION
    private static final String KEY_VIVO_VERSION_CODE = "ro.vivo.os.version";

    // SMARTISAN VERSION
    private static final String KEY_SMARTISAN_VERSION_CODE = "ro.smartisan.version";

    // OPPO VERSION
    private static final String KEY_OPPO_VERSION_CODE = "ro.build.version.opporom";

    /**
     * Filled lazily by the first getOS call from that call's context and then kept for the life of
     * the process; contexts passed to later calls are not used for preferences.
     */
    private static SharedPreferences mPreferenceManager;

    /**
     * getOS stores its result under this preference key; removing the key makes the next getOS
     * call probe the properties again.
     */
    private static final String KEY_OPERATING_SYSTEM = "operation_system";

    /**
     * SOURCE retention means the annotation only lets lint check String arguments and returns;
     * nothing of it exists at runtime. These strings are also what getOS saves, so renaming one
     * leaves values cached by earlier runs unmatched.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({OS.UNKNOWN, OS.MIUI, OS.EMUI, OS.FLYME, OS.VIVO, OS.SMARTISAN, OS.OPPO})
    public @interface OS {
        String UNKNOWN = "unknown";
        String MIUI = "miui";
        String EMUI = "emui";
        String FLYME = "flyme";
        String VIVO = "vivo";
        String SMARTISAN = "smartisan";
        String OPPO = "oppo";
    }


    /**
     * MB,GB,KB,B
     */
    public static final class Format {
        /**
         * Each value is an index into ARRAY_BASE_DIVIDEND; any other int passed as format makes
         * the size methods throw ArrayIndexOutOfBoundsException.
         */
        public static final int B = 0;
        public static final int KB = 1;
        public static final int MB = 2;
        public static final int GB = 3;
    }

    /**
     * Each divisor is 1024 times the one before it, so GB at index 3 is 1073741824. Division is
     * done in float, so results keep their fraction.
     */
    private static final float[] ARRAY_BASE_DIVIDEND = {1.0f, 1024f, 1024f * 1024f, 1024f * 1024f * 1024f};


    /**
     * 获取手机物理内存
     */

    public static float getTotalMemory(int format) {
        // Stays 0 if reading the file fails, so the method then returns 0 for every format.
        long initial_memory = 0;
        try {// 获取系统总内存,单位是KB,乘以1024转换为Byte
            FileReader file_reader = new FileReader(SYSTEM_RAM_INFO_FILE);
            BufferedReader buffered_reader = new BufferedReader(file_reader, 8192);
            String line = buffered_reader.readLine();// 读取meminfo第一行,系统总内存大小
            // For a first line such as "MemTotal:  3801456 kB" the split gives ["MemTotal:",
            // "3801456", "kB"]; 3801456 * 1024 is 3892690944 bytes, and with Format.MB that
            // divides to 3712.36.
            String[] arrayOfString = line.split("\\s+");
            initial_memory = Integer.valueOf(arrayOfString[1]).intValue() * 1024L;// 获得系统总内存,单位Byte
            buffered_reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return initial_memory / ARRAY_BASE_DIVIDEND[format];
    }


    /**
     * 获取可用内存
     */


    public static float getAvailableMemory(Context context, int format) {
        // availMem is reported in bytes and is a snapshot taken at the moment of the call.
        ActivityManager am = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        MemoryInfo mi = new MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem / ARRAY_BASE_DIVIDEND[format];
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }


    /**
     * IMEI(International Mobile Equipment Identity)是国际移动设备标识，
     *
     * @param mContext
     * @return
     */
    public static String getIMEI(Context mContext) {
        // Returns the sentinel "-1" when the permission is not granted; getCarriers and callers
        // must treat it apart from real identifiers.
        if (hasPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } else {
            return "-1";
        }
    }

    /**
     * 通过字符串键值获得字符串值
     *
     * @param key
     * @return
     */
    public static String getValueByKey(String key) {
        try {
            // Build.getString is a private platform method that reads a system property and yields
            // "unknown" when it is unset. The ROM checks below depend on that value, so they
            // compare results against UNKNOWN. The method also returns UNKNOWN when the reflection
            // itself fails.
            Method method = Build.class.getDeclaredMethod("getString", String.class);
            method.setAccessible(true);
            return (String) method.invoke(new Build(), key);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only after one of the three caught reflection exceptions.
        return UNKNOWN;
    }

    /**
     * 与IMEI 不同，IMSI 是用来在GSM 或UMTS 网络中识别用户的。为每一个独立用户分配一个全球唯一的ID 号IMSI，以区别每一个用户，
     *
     * @param mContext
     * @return
     */
    public static String getIMSI(Context mContext) {
        if (hasPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSubscriberId();
        } else {
            return "-1";
        }
    }


    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // Returns an empty string in place of a null address.
        if (info.getMacAddress() != null) {
            return info.getMacAddress();
        } else {
            return "";
        }
    }


    /**
     * 获取外部存储可用大小
     */


    public static float getAvailableExternalStorageSize(int format) {
        //Get if External Storage is available
        if (externalMemoryAvailable()) {
            // Get the external storage directory
            File path = Environment.getExternalStorageDirectory();
            //Get the status of the Directory passed in
            StatFs sf = new StatFs(path.getPath());
            long blockSize;//Block Size
            long availBlocks;//AvailAvle Size
            // From API 18 the long getters are used; below it the int getters are widened into the
            // long variables, so the product is still computed in long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {//If API is 18 or higher run this code
                blockSize = sf.getBlockSizeLong();//Gets the Block Size
                availBlocks = sf.getAvailableBlocksLong();//Get Total of all Available Blocks
            } else {//If API is less than 18 run this code
                blockSize = sf.getBlockSize();//Gets the Block Size
                availBlocks = sf.getAvailableBlocks();//Get Total of all Available Blocks
            }
            // For 1000000 free blocks of 4096 bytes this is 4096000000 bytes, which Format.KB
            // turns into 4000000.
            return ((availBlocks * blockSize)) / ARRAY_BASE_DIVIDEND[format];//Gets the available size in the given format
        } else {
            // An unmounted card reports 0, the same value as a full one.
            return 0;//Number of Bytes Available: 0
        }
    }

    /**
     * 获得当前路径可利用大小。*
     *
     * @return
     */
    public static long getAvailableSizeInCurrentPath(String filePath) {
        try {
            // 获得当前路径
            File file = new File(filePath);
            StatFs statFs = new StatFs(file.getPath());
            // Without StatFs the path cannot be measured; any exception it or File throws,
            // including for a path that does not exist, ends in the catch and yields 0.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                //Returns the number of bytes available on this filesystem
                //获得可用空间
                return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
            } else {
                //Counts only have meaning relative to other Counts from the same directory.
                return (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * 获取外部存储总大小(Byte)
     */


    public static long getTotalExternalStorageSize() {
        //Get if External Storage is available
        if (externalMemoryAvailable()) {
            // Get the external storage directory
            File path = Environment.getExternalStorageDirectory();
            //Get the status of the Directory passed in
            StatFs sf = new StatFs(path.getPath());
            long blockSize;//Block Size
            long totalBlocks;//Total Blocks

            // The int getters are used at every API level; assigning them to long variables makes
            // the product below a long multiply.
            blockSize = sf.getBlockSize();//Gets the Block Size
            totalBlocks = sf.getBlockCount();//Get Total of all Blocks

            return ((totalBlocks * blockSize));//Gets the total number of bytes
        } else {
            // Returns -1 when not mounted, unlike the float overload, which returns 0, so this
            // variant lets callers tell no storage from empty storage.
            return -1;//External storage not available
        }
    }

    /**
     * 获取外部存储总大小
     */


    public static float getTotalExternalStorageSize(int format) {
        //Get if External Storage is available
        if (externalMemoryAvailable()) {
            // Get the external storage directory
            File path = Environment.getExternalStorageDirectory();
            //Get the status of the Directory passed in
            StatFs sf = new StatFs(path.getPath());
            long blockSize;//Block Size
            long totalBlocks;//Total Blocks

            blockSize = sf.getBlockSize();//Gets the Block Size
            totalBlocks = sf.getBlockCount();//Get Total of all Blocks
            return ((totalBlocks * blockSize)) / ARRAY_BASE_DIVIDEND[format];//Gets the total size in the given format
        } else {
            return 0;//Number of Bytes Available: 0
        }
    }

    /**
     * 判断外部存储是否已挂载
     */

    public static boolean externalMemoryAvailable() {
        // Only the MEDIA_MOUNTED state counts; any other state, such as a read-only mount, returns
        // false.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);//Returns true if external storage is mounted
    }

    /**
     * 获取cpu型号
     *
     * @return
     */
    public static String getCPUName() {
        try {
            FileReader fr = new FileReader(CPU_INFO);
            BufferedReader localBufferedReader = new BufferedReader(fr);
            try {
                // The first line naming the model ("model name", "Processor" or "Hardware") is read,
                // passing over the processor index lines, and the text after its first colon is
                // returned. No such line, or an IOException, returns null.
                String line;
                do {
                    line = localBufferedReader.readLine();
                } while (line != null && !line.matches("(?i)(model name|processor|hardware)\\s*:\\s*\\D.*"));
                if (line == null) return null;
                // With the limit of 2 only the first colon splits; "model name : ARMv7 rev 1"
                // gives ["model name ", "ARMv7 rev 1"] and the second part is returned.
                String[] hardwares = line.split(":\\s+", 2);
                return hardwares[1];
            } finally {
                localBufferedReader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取设备品牌
     *
     * @return
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取当前系统音量
     *
     * @param context
     * @return
     */
    public static int getCurrentSystemVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Current level of the system stream, between 0 and the value getMaxSystemVolume returns.
        return audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    /**
     * 获取最大系统音量
     *
     * @param context
     * @return
     */
    public static int getMaxSystemVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //最大音量值
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    }

    /**
     * 获取手机号：
     *
     * @param context
     * @return
     */
    public static String getPhoneNumber(Context context) {
        if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null or empty line number yields an empty string, while a missing permission
            // yields "-1", so callers can tell the two apart.
            if (!TextUtils.isEmpty(tm.getLine1Number()))
                return tm.getLine1Number();
            else {

                return "";
            }
        } else {
            return "-1";
        }
    }

    /**
     * Maps the first five characters of the IMSI to a carrier name. Without READ_PHONE_STATE
     * getIMSI returns "-1", which matches no prefix and so gets the same fallback name as a null
     * IMSI.
     */
    public static String getCarriers(Context context) {
        String name = "";
        String imsi = getIMSI(context);
        if (imsi != null) {
            if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                name = "中国移动";
            } else if (imsi.startsWith("46001")) {
                name = "中国联通";
            } else if (imsi.startsWith("46003")) {
                name = "中国电信";
            } else {
                name = "其他";
            }
        } else {
            name = "其他";
        }
        return name;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Checks the permission at call time; a grant the user later revokes is seen on the next
        // call.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断设备是否有摄像头
     *
     * @param context
     * @return true-有，false-无
     */
    public static boolean hasDeviceCamera(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Reports only whether the system declares the camera feature, not whether a camera can be
        // opened.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @NonNull
    @OS
    public static String getOS(Context context) {

        // Uses the default preferences of whichever context first reaches this line; later calls
        // reuse them.
        if (mPreferenceManager == null)
            mPreferenceManager = PreferenceManager.getDefaultSharedPreferences(context);

        // Once a value has been saved it is returned with no property reads, even if the device's
        // properties change later.
        if (mPreferenceManager.contains(KEY_OPERATING_SYSTEM)) {
            return mPreferenceManager.getString(KEY_OPERATING_SYSTEM, UNKNOWN);
        }

        @OS String operationSystem = UNKNOWN;
        // 获取小米的Key
        String miuiVersionCode = getValueByKey(KEY_MIUI_VERSION_CODE);
        String miuiVersionName = getValueByKey(KEY_MIUI_VERSION_NAME);
        // The MIUI, EMUI and FLYME checks run in that order and each match overwrites the last, so
        // a device matching several ends with the last one. This method never returns VIVO,
        // SMARTISAN or OPPO.
        if (!(UNKNOWN.equals(miuiVersionCode) && UNKNOWN.equals(miuiVersionName))) {
            operationSystem = OS.MIUI;
        }


        // 获取华为的Key
        String huaweiVersionCode = getValueByKey(KEY_HUAWEI_VERSIOIN_CODE);
        String huaweiVersionName = getValueByKey(KEY_HUAWEI_VERSIOIN_NAME);

        if (!(UNKNOWN.equals(huaweiVersionCode) && UNKNOWN.equals(huaweiVersionName))) {
            operationSystem = OS.EMUI;
        }

        // 获取魅族的key
        String flymeWizardVersionCode = getValueByKey(KEY_FLYME_SETUP_WIZARD);
        String flymePublished = getValueByKey(KEY_FLYME_PUBLISHED);
        String flymeDisplayId = getValueByKey(KEY_DISPLAY_ID);

        // Matches when either Flyme key is set, or when the display id is readable and contains
        // the prefix text in any letter case.
        if (!(UNKNOWN.equals(flymeWizardVersionCode) && UNKNOWN.equals(flymePublished))
                || ((!UNKNOWN.equals(flymeDisplayId) && flymeDisplayId.toLowerCase().contains(VALUE_FLYAME_DISPLAY_ID_PREFIX.toLowerCase())))) {
            operationSystem = OS.FLYME;
        }
        // commit writes synchronously before returning; UNKNOWN is stored too, so devices that
        // match nothing are also not probed again.
        mPreferenceManager.edit().putString(KEY_OPERATING_SYSTEM, operationSystem).commit();
        return operationSystem;
    }


    /**
     * Returns true for the MIUI and FLYME checks used by getOS or for a set vivo or smartisan key;
     * the EMUI and OPPO keys are not consulted, so those ROMs alone give false. It returns as soon
     * as one check matches.
     */
    public static boolean isUniversalVersion() {
        String vivoVersionCode = getValueByKey(KEY_VIVO_VERSION_CODE);
        String smartisanVersionCode = getValueByKey(KEY_SMARTISAN_VERSION_CODE);
        // 获取小米的Key
        String miuiVersionCode = getValueByKey(KEY_MIUI_VERSION_CODE);
        String miuiVersionName = getValueByKey(KEY_MIUI_VERSION_NAME);

        if (!(UNKNOWN.equals(miuiVersionCode) && UNKNOWN.equals(miuiVersionName))) {
            return true;
        }

        // 获取魅族的key
        String flymeWizardVersionCode = getValueByKey(KEY_FLYME_SETUP_WIZARD);
        String flymePublished = getValueByKey(KEY_FLYME_PUBLISHED);
        String flymeDisplayId = getValueByKey(KEY_DISPLAY_ID);

        if (!(UNKNOWN.equals(flymeWizardVersionCode) && UNKNOWN.equals(flymePublished))
                || ((!UNKNOWN.equals(flymeDisplayId) && flymeDisplayId.toLowerCase().contains(VALUE_FLYAME_DISPLAY_ID_PREFIX.toLowerCase())))) {
            return true;
        }

        // TextUtils.isEmpty covers both null and an empty string, so a property that reads as
        // nothing is treated like UNKNOWN.
        if (!TextUtils.isEmpty(vivoVersionCode) && !UNKNOWN.equals(vivoVersionCode))
            return true;
        else return !TextUtils.isEmpty(smartisanVersionCode) && !UNKNOWN.equals(smartisanVersionCode);
    }


    @NonNull
    public static String getPushRomName() {
        // Uncached, so every call makes ten reflective property reads, one for each key checked
        // below.
        String romName = UNKNOWN;
        // 获取小米的Key
        String miuiVersionCode = getValueByKey(KEY_MIUI_VERSION_CODE);
        String miuiVersionName = getValueByKey(KEY_MIUI_VERSION_NAME);
        if (!(UNKNOWN.equals(miuiVersionCode) && UNKNOWN.equals(miuiVersionName))) {
            romName = OS.MIUI;
        }


        // 获取华为的Key
        String huaweiVersionCode = getValueByKey(KEY_HUAWEI_VERSIOIN_CODE);
        String huaweiVersionName = getValueByKey(KEY_HUAWEI_VERSIOIN_NAME);

        if (!(UNKNOWN.equals(huaweiVersionCode) && UNKNOWN.equals(huaweiVersionName))) {
            romName = OS.EMUI;
        }


        // 获取魅族的key
        String flymeWizardVersionCode = getValueByKey(KEY_FLYME_SETUP_WIZARD);
        String flymePublished = getValueByKey(KEY_FLYME_PUBLISHED);
        String flymeDisplayId = getValueByKey(KEY_DISPLAY_ID);

        if (!(UNKNOWN.equals(flymeWizardVersionCode) && UNKNOWN.equals(flymePublished))
                || ((!UNKNOWN.equals(flymeDisplayId) && flymeDisplayId.toLowerCase().contains(VALUE_FLYAME_DISPLAY_ID_PREFIX.toLowerCase())))) {
            romName = OS.FLYME;
        }

        // These checks run last and overwrite earlier matches in the order vivo, smartisan, oppo,
        // so a device with both the oppo key and the MIUI keys yields OPPO.
        String vivoVersionCode = getValueByKey(KEY_VIVO_VERSION_CODE);
        String smartisanVersionCode = getValueByKey(KEY_SMARTISAN_VERSION_CODE);
        String oppoVersionCode = getValueByKey(KEY_OPPO_VERSION_CODE);
        if (!TextUtils.isEmpty(vivoVersionCode) && !UNKNOWN.equals(vivoVersionCode)) {
            romName = OS.VIVO;
        }
        if (!TextUtils.isEmpty(smartisanVersionCode) && !UNKNOWN.equals(smartisanVersionCode)) {
            romName = OS.SMARTISAN;
        }
        if (!TextUtils.isEmpty(oppoVersionCode) && !UNKNOWN.equals(oppoVersionCode)) {
            romName = OS.OPPO;
        }
        // Returns UNKNOWN when no key matched.
        return romName;
    }



}
