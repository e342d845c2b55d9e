/*
 * Stand-in for the Tencent Cloud API SDK's OCR client, a cloud service this build does not rebuild:
 * a small working replacement that hands the picture on to Debian's tesseract (packages
 * tesseract-ocr and tesseract-ocr-eng, which the build installs as it installs aapt). It takes the
 * request's picture (base64 ImageBase64, or ImageUrl, here the server stand-in's file address), has
 * tesseract read it, and answers the lines read as TextDetections; a picture with no text gives
 * none. A picture that cannot be had or read is refused, as the service refuses it.
 */
package com.tencentcloudapi.ocr.v20181119;

import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.ocr.v20181119.models.GeneralBasicOCRRequest;
import com.tencentcloudapi.ocr.v20181119.models.GeneralBasicOCRResponse;
import com.tencentcloudapi.ocr.v20181119.models.TextDetection;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

/** The OCR client: general text recognition of one picture, read by tesseract on this machine. */
public class OcrClient {
    private final String region;

    public OcrClient(Credential credential, String region, ClientProfile profile) {
        this.region = region;
    }

    public GeneralBasicOCRResponse GeneralBasicOCR(GeneralBasicOCRRequest req) throws TencentCloudSDKException {
        File picture = null;
        try {
            picture = File.createTempFile("ocr", ".img");
            Files.write(picture.toPath(), picture(req));
            Process tesseract = new ProcessBuilder("tesseract", picture.getPath(), "stdout", "-l", "eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String read;
            try (InputStream out = tesseract.getInputStream()) {
                read = new String(out.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (!tesseract.waitFor(60, TimeUnit.SECONDS) || tesseract.exitValue() != 0) {
                tesseract.destroy();
                throw new TencentCloudSDKException("OCR (" + region + "): the picture could not be read");
            }
            GeneralBasicOCRResponse response = new GeneralBasicOCRResponse();
            response.TextDetections = new ArrayList<>();
            for (String line : read.split("\n")) {
                if (!line.trim().isEmpty()) {
                    TextDetection detection = new TextDetection();
                    detection.DetectedText = line.trim();
                    response.TextDetections.add(detection);
                }
            }
            return response;
        } catch (IOException e) {
            throw new TencentCloudSDKException("OCR (" + region + "): " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new TencentCloudSDKException("OCR (" + region + "): interrupted");
        } finally {
            if (picture != null) {
                picture.delete();
            }
        }
    }

    /** The picture's bytes: decoded from ImageBase64, or fetched from ImageUrl. */
    private static byte[] picture(GeneralBasicOCRRequest req) throws IOException, TencentCloudSDKException {
        if (req != null && req.ImageBase64 != null && !req.ImageBase64.isEmpty()) {
            return Base64.getMimeDecoder().decode(req.ImageBase64);
        }
        if (req != null && req.ImageUrl != null && !req.ImageUrl.isEmpty()) {
            try (InputStream in = new URL(req.ImageUrl).openStream()) {
                return in.readAllBytes();
            }
        }
        throw new TencentCloudSDKException("no picture (ImageBase64 or ImageUrl) in the request");
    }
}
