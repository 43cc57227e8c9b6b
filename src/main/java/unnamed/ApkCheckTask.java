/*
 * Checks a package file on a worker thread, then hands control back through the helper's handler.
 * run passes the archive's package info to readApkInfo and calls handleApkInfo only for a non-null
 * result. It always posts message code 2 with the path, even when that string is null.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;

public final class ApkCheckTask implements Runnable{

  private ApkInstallHelper checker;
  private String apkPath;
  
  public ApkCheckTask(ApkInstallHelper checker,String apkPath){
	  this.checker = checker;
	  this.apkPath = apkPath;
  }

  @Override
  public final void run() {
	  PackageInfo packageInfo = checker.context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_META_DATA);  
	  String signaturesStr = checker.readApkInfo(packageInfo);  
	  if (signaturesStr != null){
	     checker.handleApkInfo(checker.context, signaturesStr, apkPath);
	  }
	  Message msg = new Message();  
      msg.what = 2;  
      msg.obj = apkPath;  
      checker.handler.sendMessage(msg); 
  }
  

}
