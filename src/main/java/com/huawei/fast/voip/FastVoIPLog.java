/*
 * Writes log lines at the android.util.Log levels i, d and e under one fixed tag. Each message is
 * prefixed with the package name, when one is set, and the class name, each followed by "| ".
 */
package com.huawei.fast.voip;

import android.util.Log;

public class FastVoIPLog {
    /**
     * Left null by the one-argument constructor, in which case no package prefix is written.
     */
    private String packageName = null;

    private String className = null;

    public FastVoIPLog(String className){
        this.className = className;
    }

    public FastVoIPLog(String packageName, String className){
        this.packageName = packageName;
        this.className = className;
    }

    public void setPackageName(String packageName){
        this.packageName = packageName;
    }

    /**
     * 参照android.util.Log内输出I级别的日志
     *
     * @param msg 指定输出的内容
     * @return int
     */
    public int i(String msg){

        // With no package name, className FastVoIPImpl and msg "init| Enter" give "FastVoIPImpl|
        // init| Enter"; the value returned is whatever Log.i returns.
        if(null == packageName){
            return Log.i("FastRCS",className + "| " + msg);
        }

        return Log.i("FastRCS",packageName + "| " + className + "| " + msg );
    }

    /**
     * 参照android.util.Log内输出D级别的日志
     *
     * @param msg 指定输出的内容
     * @return int
     */
    public int d(String msg){

        if(null == packageName){
            return Log.d("FastRCS",className + "| " + msg );
        }

        return Log.d("FastRCS",packageName +"| " + className + "| " + msg );
    }

    /**
     * 参照android.util.Log内输出E级别的日志
     *
     * @param msg 指定输出的内容
     * @return int
     */
    public int e(String msg){

        if(null == packageName){
            return Log.e("FastRCS",className + "| " + msg );
        }

        return Log.e("FastRCS",packageName + "| " + className + "| " + msg );
    }
}
