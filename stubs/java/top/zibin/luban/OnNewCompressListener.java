/*
 * Stand-in for Luban's OnNewCompressListener (Luban is not served): the compression callbacks.
 */
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
