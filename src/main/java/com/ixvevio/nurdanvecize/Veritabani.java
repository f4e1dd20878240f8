/*
 * Copies a prebuilt SQLite database named by DB_ADI from the app's assets into the app's database
 * folder and opens it. A caller runs createDataBase first: it probes with a read-only open and,
 * only when that fails, has the helper create the database, then overwrites it with the asset
 * bytes. openDataBase then opens the copied file into myDataBase, which close releases along with
 * the helper's own connection. onCreate and onUpgrade are empty, so the tables come only from the
 * asset file.
 */
package com.ixvevio.nurdanvecize;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Veritabani extends SQLiteOpenHelper 

{ 
    private SQLiteDatabase myDataBase;
     
    private final Context myContext;
 
    /**
     * The folder the helper itself opens the database in, taken from the context.
     */
    private String DB_YOLU;
    
    
    static final int DB_VERSION = 3; 
    static final String DB_ADI = "risalenur"; 


public Veritabani(Context context) { 
    super(context, DB_ADI, null, DB_VERSION); 
    myContext = context;
    // Parent folder of the helper's own database file plus a trailing slash, so DB_YOLU + DB_ADI
    // is that file's full path.
    DB_YOLU = context.getDatabasePath(DB_ADI).getParent() + "/";
    
    } 

public void onCreate(SQLiteDatabase dummy_YAYIN) 
{ 

} 

@Override 
public void onUpgrade(SQLiteDatabase db, int eskiversiyon, int yeniversiyon)
{ 
} 
public void createDataBase() throws IOException{
    
boolean dbExist = checkDataBase();
	if(!dbExist){
      // Makes the helper create its database, so the folder exists before copyDataBase writes into
      // it.
      this.getReadableDatabase();
       
        try {
            copyDataBase();
        } catch (IOException e) {
            throw new Error("DB Kopyalama Hatası");
        }
    }
}
private boolean checkDataBase(){
     
    SQLiteDatabase checkDB= null;
    try{
        String myPath = DB_YOLU + DB_ADI;

        checkDB = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READONLY);
     
    }catch(SQLiteException e){
                  //database does't exist yet.
    }
 
    if(checkDB != null){
        checkDB.close();
    }
  
    // True only if the read-only open succeeded; a missing or unopenable file leaves checkDB null.
    return checkDB != null ? true : false;
}

private void copyDataBase() throws IOException{
    //Projedeki assets içerisindeki dosyayı açıyoruz.
        InputStream myGirdi = myContext.getAssets().open(DB_ADI); 
        //Oluşturduğumuz boş veritabanını açıyoruz.
        String ciktiIsm = DB_YOLU + DB_ADI;
        OutputStream myCikti = new FileOutputStream(ciktiIsm);
        //Dosyayı kopyalıyoruz.
        byte[] buffer = new byte[1024];
        int uzunluk;
        // Writes only the bytes each read returned, so a short final chunk is not padded.
        while ((uzunluk = myGirdi.read(buffer)) > 0){
            myCikti.write(buffer, 0, uzunluk);
            Log.d("DBHELPER", "1024 byte Kopyalandi");
        }
        //Akışı kapatıyoruz.
        myCikti.flush();
        myCikti.close();
        myGirdi.close();
        }
public void openDataBase() throws SQLException{
    //Veritabanımızı açıyoruz    
        String myPath = DB_YOLU + DB_ADI;
        // Only the collator flag is set, so the file opens read-write.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.NO_LOCALIZED_COLLATORS);
             
    }

    @Override
    public synchronized void close() {    
        // Null when openDataBase was never called or failed.
        if(myDataBase != null)
            myDataBase.close(); 
           super.close();

    }
 }
