package com.lorbedor.presentation.util.audio;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.dalteza.assist.L;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;

/**
 * Prepares a video for upload: its tracks are written anew into an MP4 under the cache (which
 * drops what a player does not need, such as a camera's extra metadata tracks). The platform has
 * no re-encoder short of a codec pipeline, so the picture keeps its size and bit rate; a file that
 * cannot be rewritten is uploaded as it is.
 */
public class CompressUtils {

    public interface CompressVideoListener {
        void result(String oldPath, String newPath);
    }

    private static final int BUFFER_SIZE = 1 << 20;

    public static String getPostOutPutPath(Context context) {
        File dir = new File(context.getCacheDir(), "video");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, UUID.randomUUID() + ".mp4").getPath();
    }

    /** Emits the path of the rewritten video, or fails when it cannot be rewritten. */
    public static Observable<String> compressPostVideo(final String path, final Context context) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String output = getPostOutPutPath(context);
                try {
                    remux(path, output);
                    subscriber.onNext(output);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    new File(output).delete();
                    subscriber.onError(e);
                }
            }
        });
    }

    /** Tells the listener the path to upload: the rewritten video, or the source when it failed. */
    public static void compressPostVideo(Context context, String path, CompressVideoListener listener) {
        String output = getPostOutPutPath(context);
        try {
            remux(path, output);
        } catch (Exception e) {
            L.e("video rewrite", e);
            new File(output).delete();
            output = path;
        }
        listener.result(path, output);
    }

    private static void remux(String input, String output) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(input);
            muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] trackIndex = new int[extractor.getTrackCount()];
            for (int i = 0; i < trackIndex.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                trackIndex[i] = mime != null && (mime.startsWith("video/") || mime.startsWith("audio/")) ? muxer.addTrack(format) : -1;
                if (trackIndex[i] >= 0) {
                    extractor.selectTrack(i);
                }
                if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                    muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                }
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime();
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(trackIndex[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
