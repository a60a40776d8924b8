/*
 * Reads typed column values from the current row of an Android Cursor by column name, for
 * subclasses that map query rows to objects. Each reader resolves the index with
 * getColumnIndexOrThrow, so an unknown column name throws instead of yielding a default. SQL NULL
 * becomes Java null in every reader except readBoolean, which gives false.
 */
package app.database;

import android.database.Cursor;

import org.joda.time.LocalDateTime;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public abstract class CursorValueReader {

	/**
	 * Expects ISO text with date, hour, minute, second and milliseconds and no zone, matching the
	 * LocalDateTime that readParsed returns.
	 */
	private final DateTimeFormatter converter = ISODateTimeFormat.dateHourMinuteSecondMillis();

	protected Integer readInteger(Cursor cursor, String column) {
		int index = cursor.getColumnIndexOrThrow(column);
		return (cursor.isNull(index) ? null : cursor.getInt(index));
	}

	protected Long readLong(Cursor cursor, String column) {
		int index = cursor.getColumnIndexOrThrow(column);
		return (cursor.isNull(index) ? null : cursor.getLong(index));
	}

	protected Float readFloat(Cursor cursor, String column) {
		int index = cursor.getColumnIndexOrThrow(column);
		return (cursor.isNull(index) ? null : cursor.getFloat(index));
	}

	protected Double readDouble(Cursor cursor, String column) {
		int index = cursor.getColumnIndexOrThrow(column);
		return (cursor.isNull(index) ? null : cursor.getDouble(index));
	}

	protected boolean readBoolean(Cursor cursor, String column) {
		int index = cursor.getColumnIndexOrThrow(column);
		// Only the text "1" counts as true; NULL, "0" or "true" all give false, and an integer 1
		// read through getString also yields "1".
		return !cursor.isNull(index) && cursor.getString(index).equals("1");
	}

	protected String readString(Cursor cursor, String column) {
		int index = cursor.getColumnIndexOrThrow(column);
		if (cursor.isNull(index)) {
			return null;
		}

		String value = cursor.getString(index);
		// The literal text "null" is treated like SQL NULL here and in readParsed.
		return (value.equals("null") ? null : value);
	}

	protected LocalDateTime readParsed(Cursor cursor, String column) {
		int index = cursor.getColumnIndexOrThrow(column);
		if (cursor.isNull(index)) {
			return null;
		}

		String value = cursor.getString(index);
		// Text that does not fit the converter pattern makes parse throw instead of returning
		// null.
		return (value.equals("null") ? null : LocalDateTime.parse(value, converter));
	}

}
