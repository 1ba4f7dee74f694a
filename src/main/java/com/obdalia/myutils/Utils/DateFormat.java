/*
 * Static helpers for the current time and for rendering a timestamp as a Chinese-style date string
 * in the device's default time zone.
 */
package com.obdalia.myutils.Utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**格式化时间
 * 
 */
public class DateFormat {
	public static long getTime(){
		return System.currentTimeMillis();
	}
	public static String getCurrentTime(){
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(new Date());
	}
	public static String onCNTime(long time) {
		//判断时间戳是否为秒
		Calendar cal=Calendar.getInstance();
		cal.setTimeInMillis(time);
		// Any value whose local year is 1970 is taken as seconds; e.g. 1000000 falls in 1970 as
		// milliseconds, so it is read as 1000000000 ms instead.
		if(cal.get(Calendar.YEAR)==1970){
			//如果是秒就将秒转为毫秒
			cal.setTimeInMillis(time * 1000);
		}
		return cal.get(Calendar.YEAR)+"年"+getDateFormat(cal.get(Calendar.MONTH)+1)+"月"+getDateFormat(cal.get(Calendar.DAY_OF_MONTH))+"日"+getDateFormat(cal.get(Calendar.HOUR_OF_DAY))+":"+getDateFormat(cal.get(Calendar.MINUTE))+":"+getDateFormat(cal.get(Calendar.SECOND))+"。";
	}
	public static String getDateFormat(int number){
		DecimalFormat df=new DecimalFormat("00");
		return df.format(number);
	}
}
