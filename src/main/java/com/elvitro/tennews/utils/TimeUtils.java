/*
 * Turns an epoch-millisecond time into a relative label: minutes or hours ago within the last day,
 * otherwise a month-and-day date.
 */
package com.elvitro.tennews.utils;

import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
	
	public static String getTime(long timeLong) {
		Date time = new Date(timeLong);
		String s = "";
		if (time == null) {
			s = "Unknown";
		} else {
			Calendar cal = Calendar.getInstance();
			long dur = System.currentTimeMillis() - timeLong;
			long hours = 0;
			long days = 0;
			// For 90 minutes ago, hours is 1 and the label is "1小时前". For 20 seconds ago, both
			// hours and minutes are 0, and Math.max raises the label to "1分钟前".
			if (dur < DateUtils.DAY_IN_MILLIS) {
				// within one day
				hours = (cal.getTimeInMillis() - time.getTime()) / DateUtils.HOUR_IN_MILLIS;
				if (hours == 0) {
					s = Math.max((cal.getTimeInMillis() - time.getTime()) / DateUtils.MINUTE_IN_MILLIS, 1) + "分钟前";
				} else {
					s = hours + "小时前";
				}
			} else {
				// Days are counted as whole UTC days since the epoch and then compared. A nonzero
				// difference formats the date with the pattern MM月d日, giving "03月5日" for 5 March.
				long lt = time.getTime() / DateUtils.DAY_IN_MILLIS;
				long ct = cal.getTimeInMillis() / DateUtils.DAY_IN_MILLIS;
				days = ct - lt;
				if (days == 0) {
					hours = (cal.getTimeInMillis() - time.getTime()) / DateUtils.HOUR_IN_MILLIS;
					if (hours == 0) {
						s = Math.max((cal.getTimeInMillis() - time.getTime()) / DateUtils.MINUTE_IN_MILLIS, 1) + "分钟前";
					} else {
						s = hours + "小时前";
					}
				} else {
					s = DateFormat.format("MM月d日", timeLong).toString();
				}
			}
		}
		return s;
	}
}
