/*
 * Static logging facade: each method writes to Logcat when isDebug is true, and the d() overloads
 * also write to a microlog4android logger once initLog() has set it. initConfig() creates the log
 * directory before loading the logger's properties through the context.
 */
package com.obdalia.myutils.Utils;

import android.content.Context;
import android.util.Log;

import com.google.code.microlog4android.Logger;
import com.google.code.microlog4android.LoggerFactory;
import com.google.code.microlog4android.config.PropertyConfigurator;

import java.io.File;

/**
 * Debug Log工具
 */
public class LogUtils {
	/**
	 * Always throws, keeping the class static-only.
	 */
	private LogUtils() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static Logger logger;
	public static boolean isDebug = true;
	private static final String TAG = "way";

	/** 初始化日志目录及配置 */
	public static void initConfig(Context mContext, String logDir) {
		initLog(logDir);
		PropertyConfigurator.getConfigurator(mContext).configure();
	}

	public static Logger initLog(String logDir) {
		newLogFile(logDir);
		logger = LoggerFactory.getLogger();
		return logger;
	}

	/**
	 * Creates the directory and any missing parents; a failure is ignored and the logger is still
	 * fetched.
	 */
	static void newLogFile(String logDir) {
		File fileLog = null;
		try {
			// 创建日志目录
			fileLog = new File(logDir);
			if (fileLog != null) {
				if (!fileLog.exists())
					fileLog.mkdirs();
			}
		} catch (Exception e) {
		}
	}

	/** 信息日志 */
	public static void i(String msg) {
		if (isDebug)
			Log.i(TAG, msg);
	}

	public static void d(String msg) {
		if (isDebug)
			Log.d(TAG, msg);
		// Independent of isDebug: the file logger gets each message between a timestamp line and a
		// trailing newline.
		if (logger != null)
			logger.debug("\n" + DateFormat.getCurrentTime() + "\n" + msg + "\n");
	}

	public static void e(String msg) {
		if (isDebug)
			Log.e(TAG, msg);
	}

	public static void v(String msg) {
		if (isDebug)
			Log.v(TAG, msg);
	}
	/** 信息日志 */
	public static void i(String tag, String msg) {
		if (isDebug)
			Log.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		if (isDebug)
			Log.d(tag, msg);
		// The tag goes to Logcat only; the logger line carries just the time and message.
		if (logger != null)
			logger.debug("\n" + DateFormat.getCurrentTime() + "\n" + msg + "\n");
	}

	public static void e(String tag, String msg) {
		if (isDebug)
			Log.e(tag, msg);
	}

	public static void v(String tag, String msg) {
		if (isDebug)
			Log.v(tag, msg);
	}
}
