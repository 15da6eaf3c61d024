/*
 * Keeps one row of display preferences (speed, font, marquee text, background color, text color)
 * in a SQLite table and mirrors it into the userPrefs list. onCreate builds the table and seeds
 * that row. Each setter runs UPDATE statements with no WHERE clause, closes the database, then
 * calls getData to reload userPrefs. Callers read userPrefs only after getData or a setter has
 * run; before that it is null.
 */
package com.renmetra.bigwordsfree;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class PrefSqlHelper extends SQLiteOpenHelper
{
	static final String DATABASE_NAME = "big_words.db";
	static final int DATABASE_VERSION = 1;
	static final String TABLE_NAME = "app_prefs";
	static final String COLUMN_PREF_SPEED = "Speed";
	static final String COLUMN_PREF_FONT = "Font";
	static final String COLUMN_PREF_STRING = "Marquee";
	static final String COLUMN_PREF_BG_COLOR = "BGColor";
	static final String COLUMN_PREF_TXT_COLOR = "TxtColor";
	
	/**
	 * Column order here fixes the indexes getData reads: 0 speed, 1 font, 2 text, 3 background
	 * color, 4 text color.
	 */
	static final String DATABASE_CREATE = "create table "+
	TABLE_NAME + "( " + 
	COLUMN_PREF_SPEED + " INTEGER NOT NULL, " +
	COLUMN_PREF_FONT + " INTEGER NOT NULL, "+
	COLUMN_PREF_STRING + " TEXT NOT NULL, " +
	COLUMN_PREF_BG_COLOR + " INTEGER NOT NULL, "+
	COLUMN_PREF_TXT_COLOR + " INTEGER NOT NULL"+ " );";
	
	/**
	 * Holds five strings in column order, or is empty if the table has no row.
	 */
	public List<String> userPrefs;
	public PrefSqlHelper(Context ctx)
	{
		super( ctx, DATABASE_NAME, null, DATABASE_VERSION );
	}
	@Override
    public void onCreate( SQLiteDatabase db )
	{
		db.execSQL( DATABASE_CREATE );
		// The seeded row is the only one the setters ever update; without it their UPDATEs change
		// nothing and getData yields an empty list.
		db.execSQL( "insert into "+TABLE_NAME+" ( Speed, Font, Marquee, BGColor, TxtColor ) values ( 0, 0, 'Big Words', 0, 0 );");
	}
	
	@Override
	public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion )
	{}
	public void getData()
	{
		List<String> data = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query( TABLE_NAME, null, null, null, null, null, null );
		if ( cursor.moveToFirst() )
		{
			// Integers become decimal strings, so a stored 0 becomes "0".
			data.add( ""+cursor.getInt( 0 ) );
			data.add( ""+cursor.getInt( 1 ) );
			// Reverses encode, so a stored "Hi+there%21" comes back as "Hi there!".
			data.add( decode( cursor.getString( 2 )) );
			data.add( ""+cursor.getInt( 3 ) );
			data.add( ""+cursor.getInt( 4 ) );
		}
		userPrefs = data;
		db.close();
	}
	// The marquee text is stored URL-encoded, so it never carries a quote into the SQL
	private String encode( String input )
	{
		// If the charset is rejected, the input is returned unchanged.
		String output = input;
		try
		{
			output = URLEncoder.encode( input, "UTF-8" );
		}
		catch ( UnsupportedEncodingException ex )
		{}
		return output;
	}
	private String decode( String input )
	{
		String output = input;
		try
		{
			output = URLDecoder.decode( input, "UTF-8" );
		}
		catch ( UnsupportedEncodingException ex )
		{}
		return output;
	}
	/**
	 * Writes each field with its own statement, then reloads userPrefs from the table.
	 */
	public void setPrefs( int speed, int font, String str, int bgcolor, int txtcolor )
	{
		SQLiteDatabase db = this.getWritableDatabase();
		// With no WHERE clause, every row gets the value, which here is the single seeded row.
		db.execSQL( "UPDATE "+TABLE_NAME+" SET "+COLUMN_PREF_SPEED + " = " + speed +";" );
		db.execSQL( "UPDATE "+TABLE_NAME+" SET "+COLUMN_PREF_FONT + " = " + font +";" );
		db.execSQL( "UPDATE "+TABLE_NAME+" SET "+COLUMN_PREF_STRING + " = '" + encode( str ) +"';" );
		db.execSQL( "UPDATE "+TABLE_NAME+" SET "+COLUMN_PREF_BG_COLOR + " = " + bgcolor +";" );
		db.execSQL( "UPDATE "+TABLE_NAME+" SET "+COLUMN_PREF_TXT_COLOR + " = " + txtcolor +";" );
		db.close();
		// Reopens the database for reading after the close above, so userPrefs matches what was
		// just stored.
		getData();
	}
	public void setSpeed( int speed )
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL( "UPDATE "+TABLE_NAME+" SET "+COLUMN_PREF_SPEED + " = " + speed +";" );
		db.close();
		getData();
	}
	public void setFont( int font )
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL( "UPDATE "+TABLE_NAME+" SET "+COLUMN_PREF_FONT + " = " + font +";" );
		db.close();
		getData();
	}
	public void setText( String str )
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL( "UPDATE "+TABLE_NAME+" SET "+COLUMN_PREF_STRING + " = '" + encode( str ) +"';" );
		db.close();
		getData();
	}
	public void setBgColor( int color )
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL( "UPDATE "+TABLE_NAME+" SET "+COLUMN_PREF_BG_COLOR + " = " + color +";" );
		db.close();
		getData();
	}
	public void setTxtColor( int color )
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL( "UPDATE "+TABLE_NAME+" SET "+COLUMN_PREF_TXT_COLOR + " = " + color +";" );
		db.close();
		getData();
	}
}
