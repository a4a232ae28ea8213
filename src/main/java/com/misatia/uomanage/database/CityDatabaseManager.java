/*
 * Copies a prepackaged SQLite city database from the raw resource china_city to a fixed path on
 * first use, then opens it. openCityDatabase builds the file path and stores the result of
 * openOrCopyDatabase in the database field, and close closes that handle if it is open. The
 * database field stays null until openCityDatabase has run, and close does nothing while it is
 * null or closed.
 */
package com.misatia.uomanage.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.misatia.uomanage.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 城市相关数据库管理器
 */
public class CityDatabaseManager {
	// 数据库所在目录
	public static final String databaseDir = "/data"
			+ Environment.getDataDirectory().getAbsolutePath()
			+ "/com.misatia.uomanage";
	/**
	 * Used only to open the raw resource.
	 */
	private Context context;
	/**
	 * The handle that openCityDatabase last stored, and that close closes.
	 */
	private SQLiteDatabase database;

	public CityDatabaseManager(Context context) {
		this.context = context;
	}

	/**
	 * 判断数据库是否存在，若没有则将res/raw/下的数据库文件拷贝至该路径并打开.
	 * 
	 * @return 新打开的SQLiteDatabase对象；文件已存在且当前对象未打开时打开该文件；拷贝失败时返回当前持有的对象
	 */
	private SQLiteDatabase openOrCopyDatabase(String path) {
		// Starts from the held object, so a failed copy, or a skipped one while a database
		// is already open, returns whatever openCityDatabase had stored before.
		SQLiteDatabase database = this.database;
		// The resource is copied only when the file is absent. An existing file is opened only
		// when no open handle is held.
		File f = new File(path);
		if (!f.exists()) {
			InputStream is = context.getResources().openRawResource(
					R.raw.china_city);

			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(path);
				// Copies in 400000-byte chunks until read returns no more bytes. Only the count
				// read is written, so a short final chunk is not padded.
				byte[] buffer = new byte[400000];
				int count = 0;
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
				database = SQLiteDatabase
						.openOrCreateDatabase(path, null);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// A failure partway through the copy deletes the partial file, so a later call
				// copies again instead of opening a truncated database.
				f.delete();
			} finally {
				// The finally block closes both streams on every path, including a failure before
				// the explicit closes.
				closeQuietly(fos);
				closeQuietly(is);
			}
		} else if (database == null || !database.isOpen()) {
			database = SQLiteDatabase.openOrCreateDatabase(path, null);
		}

		return database;
	}

	/**
	 * A null stream is skipped, and a close error is printed rather than thrown, so cleanup in the
	 * finally block cannot replace the exception already being handled.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void close() {
		if (database != null && database.isOpen()) {
			database.close();
		}
	}

	/**
	 * Must run before the database field holds anything.
	 */
	public void openCityDatabase() {
		database = openOrCopyDatabase(databaseDir + "/" + "china_city.db");
	}
}
