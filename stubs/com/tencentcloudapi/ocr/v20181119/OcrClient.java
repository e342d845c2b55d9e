/*
 * Stand-in for the Tencent Cloud API SDK (OCR), a cloud service this build does not rebuild: the
 * classes and members the app calls, and a client that refuses every request, so that the app
 * reports "nothing recognised" the way it does when the service fails.
 */
package com.tencentcloudapi.ocr.v20181119;

import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.ocr.v20181119.models.GeneralBasicOCRRequest;
import com.tencentcloudapi.ocr.v20181119.models.GeneralBasicOCRResponse;

/** The OCR client; in this build the service is not reachable, so every request is refused. */
public class OcrClient {
    private final String region;

    public OcrClient(Credential credential, String region, ClientProfile profile) {
        this.region = region;
    }

    public GeneralBasicOCRResponse GeneralBasicOCR(GeneralBasicOCRRequest req) throws TencentCloudSDKException {
        throw new TencentCloudSDKException("OCR service (" + region + ") is not available in this build");
    }
}
