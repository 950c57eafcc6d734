/*
 * Static wrapper around one java.util.logging Logger, named from Constants.TAG at class load. The
 * level starts at WARNING. init(true) opens it to ALL, and the two-argument form also attaches a
 * file handler writing to a timestamped text file under external storage. info, warning and
 * exception all forward to whichever logger mLogger currently holds.
 */
package com.prinotro.sdk.base.utils;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.prinotro.sdk.base.common.Constants;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**日志辅助类*/
public class LogUtil {
	private static Logger mLogger = Logger.getLogger(Constants.TAG);
	static {
		// Until init runs, info calls such as the one in JsonParser.parseInitMsg are dropped. Only
		// warnings and above get through.
		mLogger.setLevel(Level.WARNING);// 默认记录警告日志
	}

	@SuppressLint("SimpleDateFormat")
	private static void addFileHandler(String packName) {
		try {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			// The directory is the external storage root plus Constants.LOG_DIR plus "/log/".
			// mkdirs creates any missing parent directories.
			path += "/" + Constants.LOG_DIR + "/log/";
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
			String date = simpleDateFormat.format(System.currentTimeMillis());
			File localFile = new File(path);
			if (!localFile.exists())
				localFile.mkdirs();

			// The name is packName, a dash, the second-resolution stamp and ".txt". Each call
			// opens a new file, while two calls within the same second target the same path.
			path += packName + "-" + date + ".txt";
			mLogger.info("path=" + path);

			// If the file cannot be opened, the exception is caught below and logging goes on
			// without a file handler.
			FileHandler fileHandler = new FileHandler(path);
			fileHandler.setFormatter(new MyFormatter());
			mLogger.addHandler(fileHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("SimpleDateFormat")
	private static class MyFormatter extends Formatter {
		@SuppressLint("SimpleDateFormat")
		@Override
		public String format(LogRecord r) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			String date = simpleDateFormat.format(r.getMillis());
			// A record prints as time, then level, logger name, thread id in parentheses and
			// message. An example is "2000-01-01 12:00:00: WARNING/tag(1): text" ending in a
			// newline.
			return date + ": " + r.getLevel() + "/" + r.getLoggerName() + "("
					+ r.getThreadID() + "): " + r.getMessage() + "\n";
		}
	}

	/**
	 * Swaps in a different logger. The level and any file handler set earlier stay on the old one,
	 * so call this before init.
	 */
	public static void setLogTag(String tag) {
		mLogger = Logger.getLogger(tag);
	}

	public static void init(boolean isDebug, String packageName) {
		init(isDebug);
		// init(isDebug) runs first so the level is ALL before addFileHandler logs the path.
		if (isDebug)
			addFileHandler(packageName);
	}

	public static void init(boolean isDebug) {
		if (isDebug)
			mLogger.setLevel(Level.ALL);
		else
			mLogger.setLevel(Level.WARNING);
	}

	public static void info(String message) {
		mLogger.info(message);
	}

	public static void warning(String message) {
		mLogger.warning(message);
	}

	/**
	 * The full stack trace is rendered into a string and logged as one WARNING record.
	 */
	public static void exception(Exception message) {
		StringWriter writer = new StringWriter();
		PrintWriter writer2 = new PrintWriter(writer);
		message.printStackTrace(writer2);
		mLogger.warning(writer.toString());
	}
}
