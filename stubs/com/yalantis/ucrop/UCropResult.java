// Stand-in for com.yalantis.ucrop.UCropResult, named by the code but found in no uCrop release: reads the crop result
// the way the served uCrop 2.2.0 does (UCrop.getOutput).
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

public class UCropResult {
    private UCropResult() {
    }

    public static Uri getOutput(Intent intent) {
        return UCrop.getOutput(intent);
    }
}
