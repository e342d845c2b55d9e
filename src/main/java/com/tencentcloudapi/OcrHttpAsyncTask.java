/*
 * Sends a general basic OCR request to the Tencent Cloud OCR service off the main thread and
 * reports the recognized text over the app event bus. execute takes two strings: the image source
 * and an id that is copied into the result event. doInBackground builds the request and returns
 * the response as JSON text. onPostExecute parses that text back and posts an EventOcrResult, with
 * an empty list when nothing usable came back.
 */
package com.tencentcloudapi;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.BitmapUtil;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.ocr.v20181119.OcrClient;
import com.tencentcloudapi.ocr.v20181119.models.GeneralBasicOCRRequest;
import com.tencentcloudapi.ocr.v20181119.models.GeneralBasicOCRResponse;
import com.tencentcloudapi.ocr.v20181119.models.ImageUrlBean;

import java.util.ArrayList;

public class OcrHttpAsyncTask extends AsyncTask<String, String, String> {

    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs afterwards, so the
     * posted event carries the caller's id.
     */
    private String mEventBusId;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Read before any early return, so even an empty source produces an event tagged with the
        // caller's id; a call with fewer than two arguments throws here.
        mEventBusId = strings[1];

        Credential cred = new Credential("YOUR_SECRET_ID", "YOUR_SECRET_KEY");

        HttpProfile httpProfile = new HttpProfile();
        httpProfile.setEndpoint("ocr.tencentcloudapi.com");

        ClientProfile clientProfile = new ClientProfile();
        clientProfile.setHttpProfile(httpProfile);

        OcrClient client = new OcrClient(cred, "ap-shanghai", clientProfile);

        String  imageUrl= strings[0];
        if (TextUtils.isEmpty(imageUrl)) {
            // An empty string makes onPostExecute post an empty result.
            return "";
        }

        // Any source starting with http:// or https:// is treated as a URL. Everything else is treated as
        // a local file path.
        String reqJson = "";
        // Local paths are sent as base64 image data, remote ones as an image URL
        if (!(strings[0].startsWith("http://") || strings[0].startsWith("https://"))) {
            try {
                String pathString = strings[0];
                Bitmap bitmap = BitmapUtil.compressToCustomSize(pathString);
                String imageBase64 = ImageUtil.bitmap2Base64(bitmap);
                L.d("ocr图片base64:", imageBase64);
                JsonObject imageBase64Json = new JsonObject();
                imageBase64Json.addProperty("ImageBase64", imageBase64);
                reqJson = imageBase64Json.toString();
            } catch (Exception e) {
                L.d("ocr识别出错:", e.getMessage());
                e.printStackTrace();
                // Any failure to load, compress or encode the file ends the task with an empty
                // result instead of a request.
                return "";
            }
        } else {
            ImageUrlBean imageUrlBean = new ImageUrlBean();
            imageUrlBean.ImageUrl = imageUrl;
            reqJson = new Gson().toJson(imageUrlBean);
        }

        // Both branches produce a JSON object with a single field, which the SDK maps onto the
        // request model.
        GeneralBasicOCRRequest req = GeneralBasicOCRRequest.fromJsonString(reqJson, GeneralBasicOCRRequest.class);
        GeneralBasicOCRResponse resp;

        try {
            resp = client.GeneralBasicOCR(req);
            return new Gson().toJson(resp);
        } catch (TencentCloudSDKException e) {
            e.printStackTrace();
            // The exception text is returned instead of JSON; if onPostExecute cannot parse it,
            // its catch posts an empty list.
            return e.toString();
        }
    }

    @Override
    protected void onPostExecute(String s) {

        if (TextUtils.isEmpty(s)) {
            // Every branch below posts an event with mEventBusId, so a subscriber listening for
            // that id hears back on empty, parsed, null and failed results.
            EventOcrResult eventOcrResult = new EventOcrResult(mEventBusId, new ArrayList<>());
            MDEventBus.getBus().post(eventOcrResult);
            return;
        }
        try {
            GeneralBasicOCRResponse ocrResponse = new Gson().fromJson(s, GeneralBasicOCRResponse.class);
            if (ocrResponse != null) {
                EventOcrResult eventOcrResult = new EventOcrResult(mEventBusId, ocrResponse.TextDetections);
                MDEventBus.getBus().post(eventOcrResult);
            } else {
                EventOcrResult eventOcrResult = new EventOcrResult(mEventBusId, new ArrayList<>());
                MDEventBus.getBus().post(eventOcrResult);
            }
        } catch (Exception e) {
            EventOcrResult eventOcrResult = new EventOcrResult(mEventBusId, new ArrayList<>());
            MDEventBus.getBus().post(eventOcrResult);
            e.printStackTrace();
        }

        super.onPostExecute(s);
    }
}
