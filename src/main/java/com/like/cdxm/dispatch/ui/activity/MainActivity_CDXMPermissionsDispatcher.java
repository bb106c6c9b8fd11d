/*
 * Runs MainActivity_CDXM.showCallPhone only while CALL_PHONE is held: it is called directly if
 * already granted, otherwise the permission is requested with code 4. The activity must forward
 * its permission results here. For code 4, a grant runs showCallPhone, and a denial calls
 * onCallPhoneNeverAskAgain when no rationale should be shown, else onCallPhoneDenied. Other
 * request codes are ignored.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivity_CDXMPermissionsDispatcher {
  private static final int REQUEST_SHOWCALLPHONE = 4;

  private static final String[] PERMISSION_SHOWCALLPHONE = new String[]{"android.permission.CALL_PHONE"};

  private MainActivity_CDXMPermissionsDispatcher() {
  }

  static void showCallPhoneWithPermissionCheck(MainActivity_CDXM target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALLPHONE)) {
      target.showCallPhone();
    } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCALLPHONE, REQUEST_SHOWCALLPHONE);
      }
  }

  static void onRequestPermissionsResult(MainActivity_CDXM target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCALLPHONE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCallPhone();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCALLPHONE)) {
            target.onCallPhoneNeverAskAgain();
          } else {
            target.onCallPhoneDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
