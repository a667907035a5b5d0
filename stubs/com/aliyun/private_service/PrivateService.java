// Stand-in for com.aliyun.private_service.PrivateService (Aliyun player SDK, vendor-only, not reachable here): the
// encryption key file is for the SDK's decoder, which is absent; it is only checked for existence.
package com.aliyun.private_service;

import android.content.Context;

import java.io.File;

public class PrivateService {
    private PrivateService() {
    }

    public static boolean initService(Context context, String encryptedFilePath) {
        return encryptedFilePath != null && new File(encryptedFilePath).exists();
    }
}
