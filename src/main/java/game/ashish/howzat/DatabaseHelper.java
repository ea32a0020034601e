/*
 * Opens the local SQLite database named "game" at version 1, which holds a single achievements
 * table of score and run-rate rows. GameLayer opens it for writing and inserts one row each time a
 * target is reached.
 */
package game.ashish.howzat;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper{
	private static final String DATABASE_NAME = "game";
    public static final String SCORE = "score";
    public static final String RUNRATE = "runrate";

    
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	} 

	// Method is called during creation of the database
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE_ACHIEVEMENTS = "CREATE TABLE achievements (score INTEGER, runrate REAL)";
        db.execSQL(CREATE_TABLE_ACHIEVEMENTS);
        ContentValues cv=new ContentValues(); 
        cv.put(DatabaseHelper.SCORE,0);
        cv.put(DatabaseHelper.RUNRATE,0);
        // Seeds a zero row so the table is never empty after creation. SCORE is passed as the
        // null-column hack, so insert still succeeds even when no values are given.
        db.insert("achievements", DatabaseHelper.SCORE,cv);
    }
 
//     Method is called during an upgrade of the database,
//     e.g. if you increase the database version
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w("achievements", "Upgrading database, which will destroy all old data");
        // An upgrade drops the table and rebuilds it through onCreate, so earlier rows are lost
        // and only the seeded zero row remains.
        db.execSQL("DROP TABLE IF EXISTS achievements");
        onCreate(db);
    }
}
