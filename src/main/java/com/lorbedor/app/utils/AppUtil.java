/*
 * Static helpers shared across the app: clipboard read and write, package version lookup, opening
 * the app's market page, rendering a view group to an image file through PixelShot, ordering
 * version strings, screen and night-mode checks, pinyin-aware fuzzy matching, and picking a color
 * resource for a file extension. The methods keep no shared state. The clipboard methods use
 * LorbedorApp.getContext() instead of a passed context. compareVersionV2WithLine splits off a dash
 * suffix and hands the numeric part to compareVersion.
 */
package com.lorbedor.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import java.io.File;

/**
 * 应用程序工具类
 */
public class AppUtil {

    /**
     * 复制文本到剪切板
     */
    public static void copy(String text) {
        // The text serves as both the clip label and its content, replacing whatever clip was
        // there.
        ClipboardManager cmb = (ClipboardManager) LorbedorApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    public static String readClipboard() {
        ClipboardManager cmb = (ClipboardManager) LorbedorApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = cmb.getPrimaryClip();

        // No clip, or a clip with no items, gives null rather than an empty string, so callers can
        // tell "nothing there" from "empty text".
        if (data == null || data.getItemCount() == 0)
            return null;

        // Only the first item is read; a first item with no text, such as a URI or intent clip,
        // gives "".
        if (TextUtils.isEmpty(data.getItemAt(0).getText()))
            return "";

        return data.getItemAt(0).getText().toString();
    }

    // 获取版本号(内部识别号)
    public static int getVersionCode(final Context con) {
        // Starts at 1 so that a failed package lookup returns 1 instead of throwing.
        int version = 1;
        final PackageManager packageManager = con.getPackageManager();
        try {
            final PackageInfo packInfo = packageManager.getPackageInfo(
                    con.getPackageName(), 0);
            version = packInfo.versionCode;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 去应用市场给应用程序评分
     */
    public static void score(Context context) {
        try {
            // The market scheme needs an app that handles it; without one, startActivity throws,
            // and the catch shows the failure toast.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets this start from a non-activity context without throwing.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.failed);
        }
    }

    /**
     * 将动态添加的LinearLayout布局中的内容保存为图片并分享
     */
    public static void saveViewToBimapAndShre(final LinearLayout llViewContainer, final Context context) {
        try {
            // The current time in milliseconds names the file, so successive saves get distinct
            // names; the folder is a relative path that PixelShot resolves.
            String fileName = "" + System.currentTimeMillis();
            final String path = "lorbedor" + File.separator + "images";

            // The result comes back only through the listener, not as a return value; the catch
            // covers exceptions raised while configuring or starting the save, which are logged,
            // and the caller gets no signal.
            PixelShot.of(llViewContainer)
                    .setResultListener(new PixelShot.PixelShotListener() {

                        @Override
                        public void onPixelShotSuccess(String path) {
                            // This path parameter shadows the outer folder path; it is the saved
                            // file's location as reported by PixelShot, and that is what gets
                            // shared.
                            L.d("保存成功：" + path);
                            AppOpenUtil.shareFileDirectlyToLocalApp(context, path);
                        }

                        @Override
                        public void onPixelShotFailed() {
                            L.d("保存失败：");
                        }
                    })
                    .setFilename(fileName)
                    .setPath(path)
                    .save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将动态添加的布局中的内容保存为图片，结果通过回调返回
     */
    public static void saveViewToBimapCallBack(final ViewGroup llViewContainer, final Context context, PixelShot.PixelShotListener pixelShotListener) {
        // Same naming and folder as the sharing variant, but the caller's listener decides what
        // happens with the result.
        try {
            String fileName = "" + System.currentTimeMillis();
            final String path = "lorbedor" + File.separator + "images";
            PixelShot.of(llViewContainer)
                    .setResultListener(pixelShotListener)
                    .setFilename(fileName)
                    .setPath(path)
                    .save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将动态添加的布局中的内容按指定背景色保存为图片，结果通过回调返回
     */
    public static void saveViewToBimapCallBack(final ViewGroup llViewContainer, final Context context, String bgColor, PixelShot.PixelShotListener pixelShotListener) {
        try {
            String fileName = "" + System.currentTimeMillis();
            final String path = "lorbedor" + File.separator + "images";
            // The background color string goes to PixelShot unchanged, so its accepted format is
            // whatever setBgColor parses.
            PixelShot.of(llViewContainer)
                    .setResultListener(pixelShotListener)
                    .setFilename(fileName)
                    .setPath(path)
                    .setBgColor(bgColor)
                    .save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 比较两个版本号的大小<br>
     * 前者大则返回一个正数，后者大返回一个负数，相等则返回0
     */
    public static int compareVersion(String version1, String version2) {
        // Identical strings return 0 at once, even non-numeric ones that would otherwise throw
        // below.
        if (version1.equals(version2)) {
            return 0;
        }
        // Segments are split on either '.' or '_', so "1_2" and "1.2" compare as equal.
        String[] versionArr1 = version1.split("[._]");
        String[] versionArr2 = version2.split("[._]");
        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);
        long diff = 0;

        // Segments are compared as numbers, not text, so "1.2.10" against "1.2.9" stops at the
        // third segment with diff 1 and returns 1. A non-numeric segment throws
        // NumberFormatException, which this method does not catch.
        while (idx < minLength
                && (diff = Long.parseLong(versionArr1[idx])
                - Long.parseLong(versionArr2[idx])) == 0) {
            idx++;
        }
        // When the shared prefix matches, extra trailing segments matter only if one is nonzero:
        // "1.2.0" against "1.2" gives 0, while "1.2.1" against "1.2" gives 1.
        if (diff == 0) {
            for (int i = idx; i < versionArr1.length; i++) {
                if (Long.parseLong(versionArr1[i]) > 0) {
                    return 1;
                }
            }

            for (int i = idx; i < versionArr2.length; i++) {
                if (Long.parseLong(versionArr2[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            // Only the sign of the first differing segment is returned, so the result is always
            // -1, 0 or 1.
            return diff > 0 ? 1 : -1;
        }
    }
    /**
     * 比较两个版本号的大小(包含后缀，a,b,r)<br>
     * 前者大则返回一个正数，后者大返回一个负数，相等则返回0
     */
    public static int compareVersionV2WithLine(String version1, String version2) {
        // Any exception, such as a non-numeric segment or suffix number, is caught and reported as
        // -1.
        try {
            if (version1 != null && version1.length() > 0 && version2 != null && version2.length() > 0) {
                // Only the part before the first dash and the part after it are used; anything
                // after a second dash is ignored.
                String[] v1Arr = version1.split("-");
                String[] v2Arr = version2.split("-");
                if (v1Arr.length > 0 && v2Arr.length > 0) {// 如果版本相等再比较（1.1.3-2）
                    // The numeric base decides first; a suffix matters only when the bases are
                    // equal.
                    if (AppUtil.compareVersion(v1Arr[0], v2Arr[0]) != 0) {
                        return AppUtil.compareVersion(v1Arr[0], v2Arr[0]);
                    } else {
                        if (v1Arr.length == 1 && v1Arr.length == v2Arr.length) {// 版本号全部一致
                            return 0;
                        } else if (v1Arr.length == 1) {// v1没有后缀，为正式版(1.2.2与1.2.2-beta)前者大返回一个正值
                            return 1;
                        } else if (v2Arr.length == 1) {// v2没有后缀，为正式版(1.2.2-beta与1.2.2)后者大返回一个负值
                            return -1;
                        } else {// 都有后缀，比较后缀(1.2.2-a与1.2.2-b)
                            // A suffix like "b.3" splits into a tag ("b") and an optional sequence
                            // number ("3").
                            String v1Arr1[] = v1Arr[1].split("\\.");
                            String v2Arr1[] = v2Arr[1].split("\\.");
                            // 比较a,b,r等等
                            if (Integer.valueOf(v1Arr1[0].charAt(0)) - Integer.valueOf(v2Arr1[0].charAt(0)) != 0) {
                                return Integer.valueOf(v1Arr1[0].charAt(0)) - Integer.valueOf(v2Arr1[0].charAt(0));
                            } else {
                                // The a, b and r branches below behave the same way: with no
                                // numbers on either side the result is 0, a tag without a number
                                // ranks below the same tag with one, and otherwise the numbers are
                                // compared, so "a.2" against "a.10" gives -1.
                                if (v1Arr1[0].substring(0, 1).equals("a")) {
                                    if (v1Arr1.length == 1 && v2Arr1.length == 1) {
                                        return 0;
                                    } else if (v1Arr1.length == 1) {//只有第一个后缀没有序号(0.0.1-a与0.0.1-a.1)后者大返回一个负值
                                        return -1;
                                    } else if (v2Arr1.length == 1) {//只有第二个后缀没有序号(0.0.1-a.1与0.0.1-a)前者大返回一个正值
                                        return 1;
                                    } else {
                                        // 比较点后面数据
                                        return Long.compare(Long.parseLong(v1Arr1[1]), Long.parseLong(v2Arr1[1]));
                                    }
                                } else if (v1Arr1[0].substring(0, 1).equals("b")) {
                                    if (v1Arr1.length == 1 && v2Arr1.length == 1) {
                                        return 0;
                                    } else if (v1Arr1.length == 1) {//只有第一个后缀没有序号(0.0.1-b与0.0.1-b.1)后者大返回一个负值
                                        return -1;
                                    } else if (v2Arr1.length == 1) {//只有第二个后缀没有序号(0.0.1-b.1与0.0.1-b)前者大返回一个正值
                                        return 1;
                                    } else {
                                        // 比较点后面数据
                                        return Long.compare(Long.parseLong(v1Arr1[1]), Long.parseLong(v2Arr1[1]));
                                    }
                                } else if (v1Arr1[0].substring(0, 1).equals("r")) {
                                    if (v1Arr1.length == 1 && v2Arr1.length == 1) {
                                        return 0;
                                    } else if (v1Arr1.length == 1) {//只有第一个后缀没有序号(0.0.1-r与0.0.1-r.1)后者大返回一个负值
                                        return -1;
                                    } else if (v2Arr1.length == 1) {//只有第二个后缀没有序号(0.0.1-r.1与0.0.1-r)前者大返回一个正值
                                        return 1;
                                    } else {
                                        // 比较点后面数据
                                        return Long.compare(Long.parseLong(v1Arr1[1]), Long.parseLong(v2Arr1[1]));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached for a null or empty argument, or for a shared tag whose first letter is not
            // a, b or r; even "1.0-c" against itself returns -1.
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * 判断当前是否已息屏
     */
    public static boolean isScreenOff(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive exists only from API 20; on older devices the screen is always reported as
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            boolean isScreenOn = pm.isInteractive();
            L.d("屏幕亮否：" + isScreenOn);
            return !isScreenOn;
        } else {
            return false;
        }
    }
    /**
     * 模糊匹配字符串：name 的小写形式或拼音包含 keyWords 的小写形式即匹配
     */
    public static boolean compareTextVague(String name, String keyWords) {
        // An empty name skips lowercasing and pinyin. A null name or null keyWords reaches
        // contains below and throws NullPointerException. An empty keyWords is contained in every
        // string, so every name matches.
        String nameS = name;
        String pinYin = name;
        if (!TextUtils.isEmpty(name)) {
            nameS = name.toLowerCase();
            // The pinyin is built from the lowercased name, so a keyword typed as Latin letters
            // can match Chinese characters.
            pinYin = PinYinUtil.getPingYin(nameS);
        }
        if (!TextUtils.isEmpty(keyWords)) {
            keyWords = keyWords.toLowerCase();
        }
        return nameS.contains(keyWords) || pinYin.contains(keyWords);
    }
    public static boolean isBlackTheme(Context context) {
        Configuration mConfiguration = context.getResources().getConfiguration(); //获取设置的配置信息
        // Only the night-yes bit is tested; night-no and undefined modes leave it clear, so they
        // read as not dark.
        int ui = mConfiguration.uiMode & Configuration.UI_MODE_NIGHT_YES;
        return ui != 0;
    }
    public static int getFileTypeColorRes(String extension) {
        // A null or empty extension gets the default color.
        if (TextUtils.isEmpty(extension)) {
            return R.color.file_color_default;
        }
        // A whole file name such as "report.pdf" is reduced to its extension first; a string
        // without a dot is treated as a bare extension.
        if (extension.contains(".")) {
            extension = FileUtil.getFileExtension(extension);
        }
        // Matching is case-sensitive, so "PDF" or "Docx" falls through to the default color.
        switch (extension) {
            case "doc":
            case "docx":
                return R.color.file_color_doc;
            case "xls":
            case "xlsx":
                return R.color.file_color_excel;
            case "ppt":
            case "pptx":
                return R.color.file_color_ppt;
            case "pdf":
                return R.color.file_color_pdf;
            case "dot":
                return R.color.file_color_dot;
            case "vsd":
                return R.color.file_color_vsd;
            case "pps":
                return R.color.file_color_pps;
            case "psd":
                return R.color.file_color_psd;
            case "ai":
                return R.color.file_color_ai;
            case "zip":
                return R.color.file_color_zip;
            case "rar":
                return R.color.file_color_rar;
            case "txt":
            case "md":
            case "csx":
            case "cs":
            case "css":
            case "sql":
            case "asp":
            case "aspx":
            case "java":
            case "con-fig":
            case "cmd":
            case "jsp":
            case "pod":
            case "json":
            case "php":
                return R.color.file_color_txt;
            case "xmind":
                return R.color.file_color_xmind;
            case "mmap":
                return R.color.file_color_mmap;
            case "url":
            case "link":
                return R.color.file_color_link;
            default:
                return R.color.file_color_default;
        }
    }
}
