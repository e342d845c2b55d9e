/*
 * Runs a full upload to Qiniu as one Rx chain. uploadType is mapped to a server group (net) and a
 * credential type. Upload credentials (token, key, server, url) are then obtained from cache or
 * network, images are compressed when required, and the file is handed to QiNiuOnSubscribe for the
 * transfer itself. Credentials fetched from the network are stamped with the current date and net,
 * and saved through the local data source before use. The passed QiNiuUploadInfo is mutated along
 * the way (filePath after compression, server, previewUrl), and QiNiuOnSubscribe relies on those
 * changes.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.app.QiniuUploadFile;
import com.lorbedor.data.model.net.app.QiniuUploadFileRequestBody;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.dalteza.assist.L;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class QiNiuUploader implements IQiNiuUploader {

    private static final String USER_AVATAR_PRE = "UserAvatar/";
    private static final String GROUP_AVATAR_PRE = "GroupAvatar/GroupAvatarImage_";
    public static final int IMAGE_COMPRESS_MAX_WIDTH = 1920;
    public static final int IMAGE_COMPRESS_MAX_HEIGHT = 1920;
    public static final int IMAGE_COMPRESS_MAX_SIZE = 500;
    private IQiNiuRepository mQiNiuRepository;
    private IQiNiuDataSource mQiNiuDataSource;//本地仓库

    public QiNiuUploader(IQiNiuRepository qiNiuRepository, IQiNiuDataSource qiNiuDataSource) {
        mQiNiuRepository = qiNiuRepository;
        mQiNiuDataSource = qiNiuDataSource;
    }

    /**
     * Builds a random name that keeps the file's extension, taken from the last dot to the end.
     * For example, a path ending in photo.jpg gives a random UUID followed by .jpg; with no dot,
     * the UUID alone is returned.
     */
    private static String generateUploadName(String filePath) {
        String uploadName = "";
        if (filePath.lastIndexOf(".") != -1) {
            uploadName = UUID.randomUUID() + filePath.substring(filePath.lastIndexOf("."), filePath.length());
        } else {
            uploadName = UUID.randomUUID().toString();
        }
        return uploadName;
    }

    @Override
    public Observable<QiNiuUploadResult> upload(final Application app, final QiNiuUploadInfo qiNiuUploadInfo,
                                                final UpCancellationSignal cancellationSignal) {
        int type;
        // needPayMent is 1 for type 7, 2 for type 2 and 0 otherwise; it becomes the top-level type
        // in the request JSON.
        int needPayMent = qiNiuUploadInfo.uploadType == 7 ? 1 : (qiNiuUploadInfo.uploadType == 2 ? 2 : 0);
        int net;
        // Maps uploadType to net (1 fetches credentials over the network each time, 2 takes the
        // cache-first path) and a credential type. Types 0, 2 and 7 give net 1 with type 1, and
        // type 3 gives net 1 with type 4. Types 4, 5 and 6 give net 2 with types 1, 2 and 3. Every
        // other value, including 1, gives net 1 with type 2.
        switch (qiNiuUploadInfo.uploadType) {
            case 0:
                net = 1;
                type = 1;
                break;
            case 2:
            case 7:
                net = 1;
                type = 1;
                break;
            case 3:
                net = 1;
                type = 4;
                break;
            case 4:
                net = 2;
                type = 1;
                break;
            case 5:
                net = 2;
                type = 2;
                break;
            case 6:
                net = 2;
                type = 3;
                break;
            default:
                net = 1;
                type = 2;
                break;
        }
        // The request body is built on every call, but only the net 1 path sends it.
        final RequestBody json = createJson(qiNiuUploadInfo, type, needPayMent);

        //获取七牛上传信息 缓存方式下默认从缓存取,失效了再从网络取
        Observable<QiNiuInfo> qiNiuInfoFromCacheObservable;
        if (net == 2) {//缓存网络
            final int finalNet = net;
            final int finalType = type;
            qiNiuInfoFromCacheObservable = mQiNiuDataSource.getQiNiuInfo(net, type).flatMap(new Func1<QiNiuInfo, Observable<QiNiuInfo>>() {
                @Override
                public Observable<QiNiuInfo> call(final QiNiuInfo qiNiuInfo) {
                    Date currentDate = new Date();

                    // Seconds since the epoch, which is the unit mExpiresAtTime is compared in.
                    long currentLongTime = currentDate.getTime() / 1000;
                    //当前是否和之前存储的是同一天,同一天且有效,直接取用,否则从网络获取
                    if (qiNiuInfo != null && DateUtil.isToday(qiNiuInfo.mDate) && (qiNiuInfo == null || currentLongTime < qiNiuInfo.mExpiresAtTime)) {//时间未过期 直接从本地 取出使用
                        return Observable.just(qiNiuInfo);
                    } else {//存储最近的上传信息
                        return mQiNiuRepository.getQiNiuInfo(finalNet)
                                .flatMap(new Func1<List<QiNiuInfo>, Observable<QiNiuInfo>>() {
                                    @Override
                                    public Observable<QiNiuInfo> call(List<QiNiuInfo> qiNiuInfoList) {
                                        // Every returned entry is stamped and saved, not only the
                                        // one used, so later uploads of other types in this group
                                        // can be served from cache.
                                        Date date = Calendar.getInstance().getTime();
                                        for (QiNiuInfo qiNiuInfo : qiNiuInfoList) {
                                            qiNiuInfo.mDate = date;
                                            qiNiuInfo.serverType = finalNet;
                                        }
                                        mQiNiuDataSource.saveQiNiuInfoList(qiNiuInfoList);//存储多条qiniu 每次使用的时候根据类型取出对应的使用
                                        //取出对应类型的信息 返回给上个接口
                                        for (QiNiuInfo qiNiuInfo : qiNiuInfoList) {
                                            // Picks the first entry whose type matches the mapped
                                            // type; if none matches, the stream fails with a plain
                                            // Throwable.
                                            if (qiNiuInfo.type == finalType) {
                                                return Observable.just(qiNiuInfo);
                                            }
                                        }
                                        return Observable.error(new Throwable("get qiniu upload info failed"));
                                    }
                                });
                    }
                }
            });
        } else {//只用网络
            final int finalNet1 = net;

            // Posts the request body describing type, extension and needPayMent, then uses the
            // first returned entry. An empty list fails the stream.
            qiNiuInfoFromCacheObservable = mQiNiuRepository.getNewQiNiuInfo(json)
                    .flatMap(new Func1<List<QiNiuInfo>, Observable<QiNiuInfo>>() {
                        @Override
                        public Observable<QiNiuInfo> call(List<QiNiuInfo> qiNiuInfoList) {
                            Date date = Calendar.getInstance().getTime();
                            for (QiNiuInfo qiNiuInfo : qiNiuInfoList) {
                                qiNiuInfo.mDate = date;
                                qiNiuInfo.serverType = finalNet1;
                            }
                            mQiNiuDataSource.saveQiNiuInfoList(qiNiuInfoList);//存储多条qiniu 每次使用的时候根据类型取出对应的使用

                            //取出第一条信息 返回给上个接口
                            if (qiNiuInfoList != null && qiNiuInfoList.size() > 0) {
                                return Observable.just(qiNiuInfoList.get(0));
                            } else {
                                return Observable.error(new Throwable("get qiniu upload info failed"));
                            }
                        }
                    });
        }

        // Order matters here: compression runs before the upload step, because the upload reads
        // filePath only after compression may have replaced it.
        return qiNiuInfoFromCacheObservable
                .flatMap(new Func1<QiNiuInfo, Observable<QiNiuInfo>>() {//需要时先压缩图片
                    @Override
                    public Observable<QiNiuInfo> call(final QiNiuInfo qiNiuInfo) {
                        try {
                            L.d("qiniu七牛token已获取");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only types 0, 2, 4 and 7 go through compression. Original-file uploads
                        // are compressed only at or above 20 MiB (20971520 bytes). Otherwise,
                        // files whose lower-cased extension is gif are sent as is, and everything
                        // else is compressed.
                        if (qiNiuUploadInfo.uploadType == 0 ||
                                qiNiuUploadInfo.uploadType == 2 ||
                                qiNiuUploadInfo.uploadType == 4 ||
                                qiNiuUploadInfo.uploadType == 7) {
                            L.d("附件是否是原图上传:" + qiNiuUploadInfo.isOriginFile);
                            // 根据判定是否是原图，来是否上传原图：是原图就不压缩，不是原图就压缩
                            if (qiNiuUploadInfo.isOriginFile) {
                                // 原图文件超过20M，压缩
                                if (FileUtil.getFileSize(qiNiuUploadInfo.filePath) >= 1024 * 1024 * 20) {
                                    return startCompressFile(qiNiuInfo, app, qiNiuUploadInfo, app);
                                } else {
                                    return Observable.just(qiNiuInfo);
                                }
                            } else if (FileUtil.getFileExt(qiNiuUploadInfo.filePath).toLowerCase().equals("gif")) {// 判断是gif图
                                return Observable.just(qiNiuInfo);
                            } else {// 压缩
                                return startCompressFile(qiNiuInfo, app, qiNiuUploadInfo, app);
                            }
                        } else {
                            return Observable.just(qiNiuInfo);
                        }
                    }
                })
                .flatMap(new Func1<QiNiuInfo, Observable<QiNiuUploadResult>>() {
                    // The filePath read here is the compressed file whenever compression
                    // succeeded.
                    @Override
                    public Observable<QiNiuUploadResult> call(QiNiuInfo qiNiuInfo) {
                        String uKey;

                        final String filePath = qiNiuUploadInfo.filePath;
                        // Types 4, 5 and 6 treat the server key as a prefix and append a random
                        // name with the file's extension. Every other type uploads under the
                        // server key unchanged and takes previewUrl from the credentials' url.
                        switch (qiNiuUploadInfo.uploadType) {
                            case 4:
                            case 5:
                            case 6:
                                //对key 动态拼接
                                uKey = qiNiuInfo.key + QiNiuUploader.generateUploadName(filePath);
                                break;
                            default:
                                //key 就是七牛返回
                                uKey = qiNiuInfo.key;
                                qiNiuUploadInfo.previewUrl = qiNiuInfo.url;
                                break;
                        }
                        // server is written back onto the upload info because QiNiuOnSubscribe
                        // copies it into the result and treats an empty value as failure.
                        qiNiuUploadInfo.server = qiNiuInfo.server;
                        UploadManagerBuilder uploadManagerBuilder = new UploadManagerBuilder(app, filePath, qiNiuInfo.token, uKey, cancellationSignal);
                        // onBackpressureLatest keeps only the newest emission when the consumer
                        // lags, so frequent progress updates are dropped instead of buffered.
                        return Observable.create(new QiNiuOnSubscribe(uploadManagerBuilder, qiNiuUploadInfo)).onBackpressureLatest();
                    }
                });
    }


    /**
     * Serializes one QiniuUploadFile with Gson. The top-level type is needPayMent, and files holds
     * a single entry with the credential type and the file extension including its separator. The
     * result is sent as UTF-8 JSON.
     */
    private RequestBody createJson(QiNiuUploadInfo qiNiuUploadInfo, int type, int needPayMent) {
        QiniuUploadFile qiniuUploadFile = new QiniuUploadFile();
        qiniuUploadFile.type = needPayMent;
        ArrayList<QiniuUploadFileRequestBody> qiniuUploadFileList = new ArrayList<>();
        QiniuUploadFileRequestBody qiniuUploadFileRequestBody = new QiniuUploadFileRequestBody(type, FileUtil.getFileExtensionWithSeparator
                (qiNiuUploadInfo
                        .filePath));
        qiniuUploadFileList.add(qiniuUploadFileRequestBody);
        qiniuUploadFile.files = qiniuUploadFileList;
        String jsonStr = new Gson().toJson(qiniuUploadFile);
        L.d(jsonStr);
        L.d("requestbody:", jsonStr);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
    }


    @Override
    public void checkTokenExpires() {
        L.d("校验token方法开始");
        List<Integer> qiniuTypeFileList = new ArrayList<>();
        qiniuTypeFileList.add(1);
        qiniuTypeFileList.add(2);
        List<Integer> qiniuTypePayMentList = new ArrayList<>();
        qiniuTypePayMentList.add(1);
        qiniuTypePayMentList.add(2);
        qiniuTypePayMentList.add(3);
        qiniuTypePayMentList.add(4);
    }

    /**
     * <p>图片压缩</p>
     */
    private Observable<QiNiuInfo> startCompressFile(final QiNiuInfo qiNiuInfo, Application app, final QiNiuUploadInfo qiNiuUploadInfo, Context context) {
        int[] whArr = BitmapUtil.getImageWidthHeight(qiNiuUploadInfo.filePath);
        // There are three cases. If both sides are at most 1280, the image gets quality-90
        // recompression only. Larger images whose long side is at most twice the short side are
        // resized and recompressed, e.g. 3000 by 2000, since 3000 ≤ 4000. More elongated images,
        // e.g. 4000 by 1000, get quality-90 only. Each success points filePath at the new file and
        // sets isCompressFile, so the file is deleted after upload.
        try {
            // 长宽如果都不超过1280，就按质量90压缩
            if (whArr[0] <= 1280 && whArr[1] <= 1280) {
                String file = BitmapUtil.compressQuality(qiNiuUploadInfo.filePath, 90, context);
                qiNiuUploadInfo.filePath = file;
                qiNiuUploadInfo.isCompressFile = true;
            }
            else {
                // 长宽比不超过2，压缩尺寸和质量
                if (Math.max(whArr[0], whArr[1]) <= 2 * Math.min(whArr[0], whArr[1])) {
                    String file = BitmapUtil.compressSizeAndQuality(whArr, qiNiuUploadInfo.filePath, context);
                    qiNiuUploadInfo.filePath = file;
                    qiNiuUploadInfo.isCompressFile = true;
                }
                // 长宽比超过2，只按质量90压缩
                else {
                    String file = BitmapUtil.compressQuality(qiNiuUploadInfo.filePath, 90, context);
                    qiNiuUploadInfo.filePath = file;
                    qiNiuUploadInfo.isCompressFile = true;
                }
            }
        } catch (Exception e) {
            // On an exception, the path and flag keep their values, so the upload continues with
            // the file as it was.
            e.printStackTrace();
        }

        // Returns the credentials unchanged; the compression result travels only through the
        // mutated upload info.
        return Observable.just(qiNiuInfo);
    }

}
