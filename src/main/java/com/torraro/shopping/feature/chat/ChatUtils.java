/*
 * Static helpers for the chat screen. They parse "yyyy-MM-dd HH:mm:ss" timestamps into Calendars
 * and compare their days, build up to two upper-case initials from a name, and queue a file
 * download into the public Downloads directory through the system DownloadManager. Both date
 * comparisons rest on convertStrToDate, which falls back to the current time on empty or
 * unparsable input.
 */
package com.torraro.shopping.feature.chat;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.torraro.delivery.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ChatUtils {


    /** True when the two "yyyy-MM-dd HH:mm:ss" times fall on different days. */
    public static boolean isDifferentDate(String msgDate1, String msgDate2){
        // Both strings go through convertStrToDate, so an empty or unparsable one counts as now;
        // times of 09:00 and 23:59 on the same day give false.
        Calendar date1 = convertStrToDate(msgDate1), date2 = convertStrToDate(msgDate2);
        return date1.get(Calendar.YEAR) != date2.get(Calendar.YEAR)
                || date1.get(Calendar.DAY_OF_YEAR) != date2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Get the upper-case initials of the first and last words of a full name
     */
    public static String getChars(String data){
        String result="";
        if(data!=null){
            // Splits on single spaces, so "a  b" yields "a", "" and "b", and a leading space
            // leaves the first token empty and drops the first initial; null input returns "".
            String[] temp=data.split(" ");
            if(temp.length>0){
                if(temp[0].length()>0){
                    result+=temp[0].charAt(0);
                }
                // Only the last index adds a character, so middle words are skipped: "ann marie
                // lee" gives "AL", while a single word "ann" gives just "A".
                for(int i=1;i<temp.length;i++){
                    if(i==temp.length-1&&temp[i].length()>0){
                        result+=temp[i].charAt(0);
                    }
                }
            }
        }
        return result.toUpperCase();
    }

    public static Calendar convertStrToDate(String dateStr){
        // A new formatter on each call means no formatter state is shared between callers; parsing
        // uses the device's default time zone.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar calendar=Calendar.getInstance();
        try {
            // Empty or null input skips parsing and a parse failure is swallowed, so in both cases
            // the returned Calendar keeps the current time.
            if(!TextUtils.isEmpty(dateStr))
                calendar.setTime(dateFormat.parse(dateStr));
        }catch (Exception e){
        }
        return calendar;
    }

    public static boolean isToday(Calendar calendar) {
        if(calendar!=null){
            Calendar today = Calendar.getInstance();
            // Compares era, year and day of year with the device's current time; a null Calendar
            // returns false.
            return today.get(Calendar.ERA) == calendar.get(Calendar.ERA)
                    && today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
        }
        return false;
    }

    public static final String downloadManagerLocalPath=Environment.DIRECTORY_DOWNLOADS;
    @SuppressLint("SdCardPath")
    public static final String storagePath= Environment.getExternalStorageDirectory()+"/"+downloadManagerLocalPath;
    public static void downloadImage(Context context, String downloadUrl){
        try {
            File file=new File(storagePath);
            if(!file.exists()){
                file.mkdirs();
            }
            DownloadManager downloadManager= (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if(downloadManager!=null){
                // The saved file name is the text after the last '/', so "a/b/photo.jpg" is stored
                // as "photo.jpg".
                String[] linkArray=downloadUrl.split("/");
                Uri linkUri=Uri.parse(downloadUrl);
                DownloadManager.Request request=new DownloadManager.Request(linkUri);
                // Allows Wi-Fi and mobile data, including roaming, and shows a notification,
                // titled with the app name, that stays after the download completes.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI|DownloadManager.Request.NETWORK_MOBILE)
                        .setAllowedOverRoaming(true)
                        .setTitle(context.getString(R.string.app_name))
                        .setDescription(context.getString(R.string.key_downloading))
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(downloadManagerLocalPath, linkArray[linkArray.length-1]);
                // enqueue hands the request to the system service and returns at once; the
                // download itself runs in the background.
                downloadManager.enqueue(request);
            }
        }catch (Exception e){
            // Any exception, including one from a null URL, is caught and only logged under the
            // "ChatDownload" tag.
            Log.d("ChatDownload", "Exception: "+e);
        }
    }
}
