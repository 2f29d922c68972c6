package hob.ssl.odsp;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Converts between UTC millisecond values and date/time strings, fields and durations. Every
 * calendar is built with the UTC time zone and the default locale. Date orders use the ids 1 (day
 * first), 2 (month first, 12-hour clock) and 3 (year first). Failures are reported through
 * showErrorMsgDialog and returned as null, 4 or negative codes.
 */
public final class TimeFmtConv
{

    /**
     * Detects the date format of the current default locale. The parameter <em>parsep</em>
     * must be a char array of 2 separators. They will be initialized
     * with a date separator and a time separator.
     * (For example, '/' as date separator, and ':' as time separator.)
     *
     * @return int - returns the date format
     * <ul>
     * <li>1: day, month, year (DD/MM/YYYY)</li>
     * <li>2: month, day, year (MM/DD/YYYY)</li>
     * <li>3: year, month, day (YYYY/MM/DD)</li>
     * <li>4: no Locale, TimeZone or Calendar found</li>
     * </ul>
     * If an international calendar is in use in the used
     * Locale, this method may not work and return unexpected
     * results.<br>
     */
    public static final int getCurrentDateFormat( java.awt.Frame fParentFrame,
                                                  SwitchTo claSwiTo,
                                                  char[] parsep )
    {
        // The replacement array is local, so a caller passing fewer than 2 chars still gets the
        // format id but never sees the separators.
        if ( parsep.length < 2 )
        {
            parsep = new char[2];
        }

        // find out the locale and other neccessary parameters in general at once

        java.util.Locale loc = java.util.Locale.getDefault();
        if ( loc == null )
        {
            showErrorMsgDialog( fParentFrame, claSwiTo, 1, true, null );
            // Locale not found, default parse separators
            parsep[0] = '/';
            parsep[1] = ':';
            return 4;
        }

        java.util.TimeZone gmtTime = java.util.TimeZone.getTimeZone( "UTC" );
        if ( gmtTime == null )
        {
            gmtTime = java.util.TimeZone.getTimeZone( "GMT" );
            if ( gmtTime == null )
            {
                showErrorMsgDialog( fParentFrame, claSwiTo, 2, true, null );
                // TimeZone not found, default parse separators
                parsep[0] = '/';
                parsep[1] = ':';
                return 4;
            }
        }

        // The calendar uses UTC and the default locale. It supplies the current year, which
        // getDateTypeAndSeparators looks for at the start of the MEDIUM string.
        java.util.Calendar calendar = java.util.Calendar.getInstance( gmtTime, loc );
        if ( calendar == null )
        {
            showErrorMsgDialog( fParentFrame, claSwiTo, 3, true, null );
            // Calendar not found, default parse separators
            parsep[0] = '/';
            parsep[1] = ':';
            return 4;
        }

        // set the calendar time to current UTC time explicitely from System
        long nMSecFrom1970 = System.currentTimeMillis();
        calendar.setTime( new java.util.Date( nMSecFrom1970 ) );


        int year = calendar.get( java.util.Calendar.YEAR );

        Date date = calendar.getTime();

        // The MEDIUM string is searched for AM/PM and the leading year, and it provides the time
        // separator. The SHORT string provides the date separator. Both are formatted with the
        // default locale.
        java.text.DateFormat dateFormatA = java.text.DateFormat.getDateTimeInstance(
                                               java.text.DateFormat.MEDIUM,
                                               java.text.DateFormat.MEDIUM,
                                               loc );
        String sDateFormatA = dateFormatA.format( date );

        java.text.DateFormat dateFormat = java.text.DateFormat.getDateTimeInstance(
                                              java.text.DateFormat.SHORT,
                                              java.text.DateFormat.SHORT,
                                              loc );
        String sDateFormat = dateFormat.format( date );

        // we are now ready to analyze the
        // SHORT date format and get the delimiters
        int dateFormatID = getDateTypeAndSeparators( parsep, year, sDateFormatA, sDateFormat );

        return dateFormatID;
    }


    /**
     * Returns a descriptive string of the currently specified format.
     *
     * @param nFormatTyp  int - describes the supported date format
     * @param parsep  char[] - The char array of 2 separators, DateSep and TimeSep.
     * @return String describing the date format.
     */
    public final String getDateFormatDescription( int nFormatTyp, char[] parsep )
    {
        String timeStr = null;

        StringBuffer strBuf = new StringBuffer( 20 );;
        // The defaults are used only for a too-short array; the caller's array is not changed.
        if ( parsep.length < 2 )
        {
            parsep = new char[2];
            parsep[0] = '/';
            parsep[1] = ':';
        }

        // With '/' and ':', format 1 gives "dd/mm/yyyy  hh:mm:ss" and format 2 gives "mm/dd/yyyy
        // hh:mm:ss". Every other value, including 3 and 4, gives the year-first form.
        switch ( nFormatTyp )
        {
            case 1:
                strBuf.append( "dd" );
                strBuf.append( parsep[0] );
                strBuf.append( "mm" );
                strBuf.append( parsep[0] );
                strBuf.append( "yyyy" );
                strBuf.append( "  " );
                strBuf.append( "hh" );
                strBuf.append( parsep[1] );
                strBuf.append( "mm" );
                strBuf.append( parsep[1] );
                strBuf.append( "ss" );
                break;
            case 2:
                strBuf.append( "mm" );
                strBuf.append( parsep[0] );
                strBuf.append( "dd" );
                strBuf.append( parsep[0] );
                strBuf.append( "yyyy" );
                strBuf.append( "  " );
                strBuf.append( "hh" );
                strBuf.append( parsep[1] );
                strBuf.append( "mm" );
                strBuf.append( parsep[1] );
                strBuf.append( "ss" );
                break;
            default:
                strBuf.append( "yyyy" );
                strBuf.append( parsep[0] );
                strBuf.append( "mm" );
                strBuf.append( parsep[0] );
                strBuf.append( "dd" );
                strBuf.append( "  " );
                strBuf.append( "hh" );
                strBuf.append( parsep[1] );
                strBuf.append( "mm" );
                strBuf.append( parsep[1] );
                strBuf.append( "ss" );
                break;
        }  // end of switch()

        timeStr = new String( strBuf );

        return timeStr;
    }
    // end of getDateFormatDescription() method



    /**
     * Detects the date order and the parsing separators from two formatted
     * date/time strings of the current locale. If the long string is too short
     * to be analyzed, the separators are set to '/' and ':'.<br>
     *
     * The result can be only
     *   2 = mm / dd / yyyy (American format, AM or PM found)<br>
     *   1 = dd / mm / yyyy (European format)<br>
     *   3 = yyyy / mm / dd (string starts with the year)<br>
     *
     * @param parsep char[] - receives the separator chars.
     * <ul>
     *   <li> index [0] describes the DateSepChar</li>
     *   <li> index [1] describes the TimeSepChar</li>
     * </ul>
     * @param year int - the current year, known by the Calendar class
     * @param parseLongFormat - the current date/time in MEDIUM format
     * @param parseShortFormat - the current date/time in SHORT format
     * @return int - the parsing order recommended (0 if parsep is too short)
     * <ul>
     *   <li> 1:  dd / mm / yyyy (European format)</li>
     *   <li> 2:  mm / dd / yyyy (American format)</li>
     *   <li> 3:  yyyy / mm / dd</li>
     * </ul>
     */
    private static final int  getDateTypeAndSeparators( char[] parsep,
                                                        int year,
                                                        String parseLongFormat,
                                                        String parseShortFormat )
    {
        // Trivial checks for the parameter array
        if ( parsep.length < 2 )
        {
            return 0;
        }

        int  nDateFmt = 1;

        int   nYearSep = 0;
        int   nDaySep = 0;

        String sCheckTime = parseLongFormat;
        String sAmPmFlag = new String( "AM" );

        // Strings of 3 chars or fewer skip the analysis and get '/' and ':' with result 1.
        int nFlagStart = sCheckTime.length() - 1;    // init the search start
        if ( nFlagStart > 2 )
        {
            // The string will be searched backwards for any AM or PM flag.
            boolean found = false;
            // The pre-decrement makes the first comparison at length - 2, the last start of a
            // 2-char flag, and the last comparison at index 0. The match ignores case.
            do
            {
                found = sCheckTime.regionMatches( true, --nFlagStart, sAmPmFlag, 0, 2 );
            }
            while ( ( nFlagStart > 0 ) && !found );

            if ( found )
            {
                // An AM or PM marker means a 12-hour clock, which is taken as month-first order 2
                // without looking at the date part.
                nDateFmt = 2;
            }

            // Check for PM flag if AM flag not found
            if ( !found )
            {
                sAmPmFlag = new String( "PM" );
                nFlagStart = sCheckTime.length() - 1;    // init the search start
                do
                {
                    found = sCheckTime.regionMatches( true, --nFlagStart, sAmPmFlag, 0, 2 );
                }
                while ( ( nFlagStart > 0 ) && !found );

                if ( found )
                {
                    nDateFmt = 2;
                }
            }


            if ( found )        // found is true, if AM or PM was detected
            {
                // The string is cut before the AM / PM flag.
                int nDateLen = nFlagStart;

                if ( ( nDateLen > 0 ) && ( nDateLen < sCheckTime.length() ) )
                {
                    String sCheckDate = sCheckTime.substring( 0, nDateLen );
                    sCheckDate = sCheckDate.trim();
                    sCheckTime = new String( sCheckDate );
                }
            }  // end of checking AM or PM flag in parseLongFormat

            else
            {
                // no AM or PM flag found, so check whether the string starts with the year
                String sYearPos = String.valueOf( year );
                int nYearLen = sYearPos.length();

                // Order 3 applies only when the MEDIUM string starts with the digits of the
                // current year and is longer than them; otherwise the result stays 1.
                if ( ( nYearLen < sCheckTime.length() ) &&
                        sCheckTime.regionMatches( true, 0, sYearPos, 0, nYearLen ) )
                {
                    nDateFmt = 3;
                }
            }  // end of else case of   "if ( found )"

            // The first non-digit of the short format is the date separator
            String sCheckDate = parseShortFormat;
            int nCounter = 0;
            char ch = 0x00;

            // The date separator is the first non-digit char of the SHORT string. If there is
            // none, parsep[0] keeps the value it had.
            while ( ( nCounter < sCheckDate.length() ) && ( nDaySep == 0 ) )
            {
                ch = sCheckDate.charAt( nCounter );
                if ( !Character.isDigit( ch ) )
                {
                    nDaySep = 1;
                    parsep[0] = ch;
                }
                nCounter += 1;
            }  // end of while-loop to find the day separator

            // Now we have to find the last occurrence of the TimeSepChar
            nCounter = sCheckTime.length() - 1;  // set the counter to the last index !
            // go back !

            while ( ( nCounter > 0 ) && ( nYearSep == 0 ) )
            {
                ch = sCheckTime.charAt( nCounter );
                if ( !Character.isDigit( ch ) )
                {
                    nYearSep = 1;
                    parsep[1] = ch;
                }
                nCounter -= 1;
            }  // end of while-loop to find the time separator

            return nDateFmt;
        }

        // string too short to be analyzed, default parse separators
        parsep[0] = '/';
        parsep[1] = ':';
        return nDateFmt;
    }  // end of getDateTypeAndSeparators() method



    /**
     * Converts a UTC time stamp value into a date/time string.
     * The regular option is dd/mm/yyyy  hh:mm:ss (European).
     * If the time format is set to AMPM, this method will return
     * an American string, namely mm/dd/yyyy  hh:mm:ss AMPM.<br>
     *
     * If the time value provided is 0, the method returns "expires never".
     *
     * @param mSecs - the millisecs of the time
     * @param  TimeFormat - the representation of the date format
     * <ul>
     *   <li> 1: european format</li>
     *   <li> 2: American format</li>
     *   <li> other: yyyy/mm/dd format</li>
     * </ul>
     * @return the time string, or null on error
     */
    public static final String getStringFromUtcTime( java.awt.Frame fParentFrame,
            SwitchTo claSwiTo,
            long mSecs,
            int   TimeFormat,
            char[] parsep )
    {
        String timeStr = null;

        // 0 returns "expires never" before any lookup, so a time value of exactly 0 is never
        // formatted as a date.
        if ( mSecs == 0L )
        {
            return new String( "expires never" );
        }

        // find out the locale and other neccessary parameters in general at once

        java.util.Locale loc = java.util.Locale.getDefault();
        if ( loc == null )
        {
            showErrorMsgDialog( fParentFrame, claSwiTo, 4, true, null );
            return null;
        }

        java.util.TimeZone gmtTime = java.util.TimeZone.getTimeZone( "UTC" );
        if ( gmtTime == null )
        {
            gmtTime = java.util.TimeZone.getTimeZone( "GMT" );
            if ( gmtTime == null )
            {
                showErrorMsgDialog( fParentFrame, claSwiTo, 2, true, null );
                return null;
            }
        }

        java.util.Calendar calendar = java.util.Calendar.getInstance( gmtTime, loc );
        if ( calendar == null )
        {
            showErrorMsgDialog( fParentFrame, claSwiTo, 5, true, null );
            return null;
        }

        calendar.setTime( new java.util.Date( mSecs ) );
        int year = calendar.get( java.util.Calendar.YEAR );
        int month = calendar.get( java.util.Calendar.MONTH );
        // Calendar.MONTH counts from 0, so 1 is added for display.
        month += 1;
        int day = calendar.get( java.util.Calendar.DAY_OF_MONTH );

        // Now we start playing with the time format
        java.util.Date date = calendar.getTime();

        int	ampmflag = -1;
        int  hour = -1;

        // Calendar.HOUR runs from 0 to 11, so noon and midnight both print as 00 and are told
        // apart by PM and AM. getUtcTimeFromString maps 00 PM back to 12 and 00 AM back to 0.
        if ( TimeFormat == 2 )
        {
            // America - use 12 hour format and AM / PM at time
            hour = calendar.get( java.util.Calendar.HOUR );
            ampmflag = calendar.get( java.util.Calendar.AM_PM );
        }
        else
        {
            // other countries - use 24 hour format
            hour = calendar.get( java.util.Calendar.HOUR_OF_DAY );
        }

        int minute = calendar.get( java.util.Calendar.MINUTE );
        int second = calendar.get( java.util.Calendar.SECOND );


        // avoid 1 digit only
        StringBuffer strBuf = new StringBuffer( 4 );
        strBuf.append( month );
        // Single-digit padding: the digit is appended again and the first copy replaced by '0', so
        // "7" becomes "77" and then "07". Values of two or more digits are left as they are, and
        // the year is never padded.
        if ( strBuf.length() == 1 )
        {
            strBuf.append( strBuf.charAt( 0 ) );
            strBuf.setCharAt( 0, '0' );
        }
        String sMonth = new String( strBuf );

        strBuf.setLength( 0 );
        strBuf.append( day );
        if ( strBuf.length() == 1 )
        {
            strBuf.append( strBuf.charAt( 0 ) );
            strBuf.setCharAt( 0, '0' );
        }
        String sDay = new String( strBuf );

        strBuf.setLength( 0 );
        strBuf.append( hour );
        if ( strBuf.length() == 1 )
        {
            strBuf.append( strBuf.charAt( 0 ) );
            strBuf.setCharAt( 0, '0' );
        }
        String sHour = new String( strBuf );

        strBuf.setLength( 0 );
        strBuf.append( minute );
        if ( strBuf.length() == 1 )
        {
            strBuf.append( strBuf.charAt( 0 ) );
            strBuf.setCharAt( 0, '0' );
        }
        String sMins = new String( strBuf );

        strBuf.setLength( 0 );
        strBuf.append( second );
        if ( strBuf.length() == 1 )
        {
            strBuf.append( strBuf.charAt( 0 ) );
            strBuf.setCharAt( 0, '0' );
        }
        String sSecs = new String( strBuf );

        strBuf = null;
        strBuf = new StringBuffer( 30 );

        // With '/' and ':' the output is, for format 1, "dd/mm/yyyy  hh:mm:ss  (UTC)". Format 2
        // puts the month first and adds " AM" or " PM" after the seconds. Any other value puts the
        // year first. Two spaces separate the date from the time and from "(UTC)".
        switch ( TimeFormat )
        {
            case 1:  // dd/mm/yyyy  hh:mm:ss
                strBuf.append( sDay );
                strBuf.append( parsep[0] );
                strBuf.append( sMonth );
                strBuf.append( parsep[0] );
                strBuf.append( year );
                strBuf.append( "  " );
                strBuf.append( sHour );
                strBuf.append( parsep[1] );
                strBuf.append( sMins );
                strBuf.append( parsep[1] );
                strBuf.append( sSecs );
                break;
            case 2:  // mm/dd/yyyy  hh:mm:ss
                strBuf.append( sMonth );
                strBuf.append( parsep[0] );
                strBuf.append( sDay );
                strBuf.append( parsep[0] );
                strBuf.append( year );
                strBuf.append( "  " );
                strBuf.append( sHour );
                strBuf.append( parsep[1] );
                strBuf.append( sMins );
                strBuf.append( parsep[1] );
                strBuf.append( sSecs );
                // Append AMPM flag
                if ( ampmflag == java.util.Calendar.AM )
                {
                    strBuf.append( " AM" );
                }
                else
                    if ( ampmflag > java.util.Calendar.AM )
                    {
                        strBuf.append( " PM" );
                    }
                break;
            default:
                strBuf.append( year );
                strBuf.append( parsep[0] );
                strBuf.append( sMonth );
                strBuf.append( parsep[0] );
                strBuf.append( sDay );
                strBuf.append( "  " );
                strBuf.append( sHour );
                strBuf.append( parsep[1] );
                strBuf.append( sMins );
                strBuf.append( parsep[1] );
                strBuf.append( sSecs );
                break;
        }  // end of switch()

        // Since we do know those time in UTC (offset = 0) and NOT in local time,
        // we do need to indicate this
        strBuf.append( "  (UTC)" );
        timeStr = new String( strBuf );

        return timeStr;
    }
    // end of getStringFromUtcTime() method



    /**
     * Converts a date/time string into a UTC time stamp value.
     * It accepts the date/time format produced by getStringFromUtcTime(),
     * an optional AM / PM flag and an optional "(UTC)" marker.
     * A string consisting of zeros only is converted to 0.
     *
     * @param sInDateTime - the date/time string to be converted
     * @param DateFormat - the format for input selection
     * <ul>
     *   <li> 1: european format  (dd / mm / yyyy)</li>
     *   <li> 2: american format  (mm / dd / yyyy)</li>
     *   <li> 3: year first       (yyyy / mm / dd)</li>
     * </ul>
     * @param parsep - the separators of the string to be converted.
     * <ul>
     *    <li> index [0] describes the DateSepChar</li>
     *    <li> index [1] describes the TimeSepChar</li>
     * </ul>
     * @return long  - the number of msecs between the date and 1/1/1970, or a negative error code.
     */
    public final long getUtcTimeFromString( java.awt.Frame fParentFrame,
                                            SwitchTo claSwiTo,
                                            String sInDateTime,
                                            int DateFormat,
                                            char[]  parsep,
                                            boolean blDoModal,
                                            String[][] pErrMsg )
    {
        long nuTime = 0;

        try
        {
            if ( parsep.length < 2 )
            {
                throw new TimeInputExcp( -5 );
            }

            if ( sInDateTime.length() == 0 )
            {
                throw new TimeInputExcp( -2 );
            }

            // if user had cleared the text field (e.g. expiration date)
            // he implicitely expresses that
            // the corresponding ASN.1 field has to be set to zero
            // (e.g. for unlimited validities)
            boolean bZeroFlag = true;
            for ( int j = 0; j < sInDateTime.length(); j++ )
            {
                if ( sInDateTime.charAt( j ) != '0' )
                {
                    bZeroFlag = false;
                    break;
                }
            }
            // Any count of '0' chars, e.g. "0" or "00000000", returns 0 before the locale lookup
            // and shows no dialog.
            if ( bZeroFlag == true )
            {
                return 0L;
            }

            // find out the locale and other neccessary parameters in general at once

            java.util.Locale loc = java.util.Locale.getDefault();
            if ( loc == null )
            {
                throw new TimeInputExcp( -6 );
            }

            // set an explicite (and standard) time zone
            java.util.TimeZone gmtTime = java.util.TimeZone.getTimeZone( "UTC" );
            if ( gmtTime == null )
            {
                gmtTime = java.util.TimeZone.getTimeZone( "GMT" );
                if ( gmtTime == null )
                {
                    throw new TimeInputExcp( -8 );
                }
            }

            java.util.Calendar calendar = java.util.Calendar.getInstance( gmtTime, loc );
            if ( calendar == null )
            {
                throw new TimeInputExcp( -7 );
            }

            int year = 0;
            int month = 0;
            int day = 0;
            int hour = 0;
            int minu = 0;
            int sec = 0;
            int amflag = 0;

            StringBuffer strBuild = new StringBuffer( 8 );

            // Delete any " (UTC)" substring in the string
            int nPos = sInDateTime.indexOf( "(UTC)" );
            String checkStr;

            if ( nPos >= 0 )
            {
                int len = nPos + 5;
                if ( len == sInDateTime.length() )
                {
                    checkStr = new String( sInDateTime.substring( 0, nPos ) );
                }
                else
                {
                    checkStr = new String( sInDateTime.substring( 0, nPos ) +
                                           sInDateTime.substring( nPos + 5, sInDateTime.length() ) );
                }
            }
            else
            {
                checkStr = sInDateTime;
            }
            // So we will only use the checkStr from now on


            // Prepare to extract the several fields
            int loop = 0;
            int parseid = 0; // 0 - 2: date fields, 3: hour, 4:min, 5:sec or am/pm, 6:am/pm

            // The string is walked once. Each run of chars other than parsep[0], parsep[1] and
            // space forms one field, and the separator that ends the run stores the field
            // according to parseid. Runs of several separators are skipped because the buffer is
            // still empty, so "12 /  05" and "12/05" split alike.
            while ( loop < checkStr.length() )
            {
                char ch = checkStr.charAt( loop );

                if ( ( ch != parsep[0] ) && ( ch != parsep[1] ) && ( ch != ' ' ) )
                {
                    // build the temporary string only for relevant digits
                    strBuild.append( ch );
                    loop += 1;
                }
                else // each change of date / time field by the separator symbols
                    if ( strBuild.length() <= 0 )
                    {
                        // Protection for multiple spaces between two characters
                        // or multiple different separators between two characters
                        loop += 1;
                        continue;
                    }
                    else
                    {
                        // Depending on the parsing id (which specifies the parsing state) and the
                        // date format, we got to parse differently.
                        Integer numField;
                        // The field order depends on DateFormat: 1 stores day, month, year; 2
                        // stores month, day, year; 3 stores year, month, day. Fields 3 to 6 are
                        // hour, minute, seconds or AM/PM, and AM/PM. A DateFormat other than 1 to
                        // 3 is detected at the first field and gives -4.
                        switch ( parseid )
                        {
                            case 0: // the first field extraction
                                try
                                {
                                    numField = new Integer  ( strBuild.toString() );
                                }
                                catch ( NumberFormatException nfe )
                                {
                                    throw new TimeInputExcp( -1 );
                                }

                                switch ( DateFormat )
                                {
                                    case 1: // dd: mm / yyyy
                                        day   = numField.intValue();
                                        break;
                                    case 2: // mm: dd / yyyy
                                        month = numField.intValue();
                                        break;
                                    case 3: // yyyy: mm - dd
                                        year  = numField.intValue();
                                        break;
                                    default: // Format not recognized
                                        throw new TimeInputExcp( -4 );
                                }
                                break;
                            case 1: // the second field extraction
                                try
                                {
                                    numField = new Integer  ( strBuild.toString() );
                                }
                                catch ( NumberFormatException nfe )
                                {
                                    throw new TimeInputExcp( -1 );
                                }
                                switch ( DateFormat )
                                {
                                    case 1: // dd: mm / yyyy
                                    case 3: // mm
                                        month = numField.intValue();
                                        break;
                                    case 2: // mm: dd / yyyy
                                        day = numField.intValue();
                                        break;
                                    default: // Format not recognized
                                        throw new TimeInputExcp( -4 );
                                }
                                break;
                            case 2: // the third field extraction
                                try
                                {
                                    numField = new Integer  ( strBuild.toString() );
                                }
                                catch ( NumberFormatException nfe )
                                {
                                    throw new TimeInputExcp( -1 );
                                }
                                switch ( DateFormat )
                                {
                                    case 1: // dd: mm / yyyy
                                    case 2: // mm: dd / yyyy
                                        year  = numField.intValue();
                                        break;
                                    case 3: // yyyy: mm - dd
                                        day = numField.intValue();
                                        break;
                                    default: // Format not recognized
                                        throw new TimeInputExcp( -4 );
                                }
                                break;
                            case 3: // hour
                                try
                                {
                                    numField = new Integer  ( strBuild.toString() );
                                }
                                catch ( NumberFormatException nfe )
                                {
                                    throw new TimeInputExcp( -1 );
                                }
                                hour  = numField.intValue();
                                break;

                            case 4: // minute
                                try
                                {
                                    numField = new Integer  ( strBuild.toString() );
                                }
                                catch ( NumberFormatException nfe )
                                {
                                    throw new TimeInputExcp( -1 );
                                }
                                minu  = numField.intValue();
                                break;

                            case 5: // seconds or AM / PM
                                // if length is 2, we check for possible A or P flag
                                if ( strBuild.length() >= 2 )
                                {
                                    if (    ( ( strBuild.charAt( 0 ) == 'A' )
                                              || ( strBuild.charAt( 0 ) == 'a' )
                                              || ( strBuild.charAt( 0 ) == 'P' )
                                              || ( strBuild.charAt( 0 ) == 'p' )
                                            )
                                            && ( ( strBuild.charAt( 1 ) == 'M' )
                                                 || ( strBuild.charAt( 1 ) == 'm' )
                                               )
                                       )
                                    {
                                        amflag = 1;
                                        if (    ( strBuild.charAt( 0 ) == 'A' )
                                                || ( strBuild.charAt( 0 ) == 'a' )
                                           )
                                        {
                                            amflag = 1;
                                        }
                                        else
                                        {
                                            amflag = 2;
                                        }
                                    }
                                }
                                // if we had no am/pm flag at this index, it may be the seconds
                                if ( amflag == 0 )
                                {
                                    try
                                    {
                                        numField = new Integer  ( strBuild.toString() );
                                    }
                                    catch ( NumberFormatException nfe )
                                    {
                                        throw new TimeInputExcp( -1 );
                                    }
                                    sec  = numField.intValue();
                                }
                                break;

                            case 6: // AM / PM
                                if ( strBuild.length() >= 2 )
                                {
                                    // The amflag == 0 test keeps a flag already read in field 5,
                                    // so only the first flag counts.
                                    if (    ( amflag == 0 )
                                            && ( ( strBuild.charAt( 0 ) == 'A' )
                                                 || ( strBuild.charAt( 0 ) == 'a' )
                                                 || ( strBuild.charAt( 0 ) == 'P' )
                                                 || ( strBuild.charAt( 0 ) == 'p' )
                                               )
                                            && ( ( strBuild.charAt( 1 ) == 'M' )
                                                 || ( strBuild.charAt( 1 ) == 'm' )
                                               )
                                       )
                                    {
                                        if (    ( strBuild.charAt( 0 ) == 'A' )
                                                || ( strBuild.charAt( 0 ) == 'a' )
                                           )
                                        {
                                            amflag = 1;
                                        }
                                        else
                                        {
                                            amflag = 2;
                                        }
                                    }
                                }
                                break;
                            // Fields beyond the seventh are counted but ignored.
                            default:
                                break;
                        }

                        parseid += 1;
                        strBuild = new StringBuffer( 8 );
                        loop += 1;
                    }
            }  // end of while-loop to extract all string elements


            // Check, that we got at least day and month
            if ( parseid < 2 )
            {
                throw new TimeInputExcp( -2 );
            }

            // The last field has no trailing separator, so it is still in the buffer
            if ( strBuild.length() > 0 )
            {
                Integer numField;
                switch ( parseid )
                {
                    case 2: // the third field extraction
                        try
                        {
                            numField = new Integer  ( strBuild.toString() );
                        }
                        catch ( NumberFormatException nfe )
                        {
                            throw new TimeInputExcp( -1 );
                        }
                        switch ( DateFormat )
                        {
                            case 1: // dd: mm / yyyy
                            case 2: // mm: dd / yyyy
                                year  = numField.intValue();
                                break;
                            case 3: // yyyy: mm - dd
                                day = numField.intValue();
                                break;
                            default: // Format not recognized
                                throw new TimeInputExcp( -4 );
                        }
                        break;
                    case 3: // hour
                        try
                        {
                            numField = new Integer  ( strBuild.toString() );
                        }
                        catch ( NumberFormatException nfe )
                        {
                            throw new TimeInputExcp( -1 );
                        }
                        hour  = numField.intValue();
                        break;

                    case 4: // minute
                        try
                        {
                            numField = new Integer  ( strBuild.toString() );
                        }
                        catch ( NumberFormatException nfe )
                        {
                            throw new TimeInputExcp( -1 );
                        }
                        minu  = numField.intValue();
                        break;

                    case 5: // seconds or AM / PM
                        // if length is 2, we check for possible A or P flag
                        if ( strBuild.length() >= 2 )
                        {
                            if (    ( ( strBuild.charAt( 0 ) == 'A' )
                                      || ( strBuild.charAt( 0 ) == 'a' )
                                      || ( strBuild.charAt( 0 ) == 'P' )
                                      || ( strBuild.charAt( 0 ) == 'p' )
                                    )
                                    && ( ( strBuild.charAt( 1 ) == 'M' )
                                         || ( strBuild.charAt( 1 ) == 'm' )
                                       )
                               )
                            {
                                amflag = 1;
                                if (    ( strBuild.charAt( 0 ) == 'A' )
                                        || ( strBuild.charAt( 0 ) == 'a' )
                                   )
                                {
                                    amflag = 1;
                                }
                                else
                                {
                                    amflag = 2;
                                }
                            }
                        }
                        // if we had no am/pm flag at this index, it may be the seconds
                        if ( amflag == 0 )
                        {
                            try
                            {
                                numField = new Integer  ( strBuild.toString() );
                            }
                            catch ( NumberFormatException nfe )
                            {
                                throw new TimeInputExcp( -1 );
                            }
                            sec  = numField.intValue();
                        }
                        break;

                    case 6: // AM / PM
                        if ( strBuild.length() >= 2 )
                        {
                            if (    ( amflag == 0 )
                                    && ( ( strBuild.charAt( 0 ) == 'A' )
                                         || ( strBuild.charAt( 0 ) == 'a' )
                                         || ( strBuild.charAt( 0 ) == 'P' )
                                         || ( strBuild.charAt( 0 ) == 'p' )
                                       )
                                    && ( ( strBuild.charAt( 1 ) == 'M' )
                                         || ( strBuild.charAt( 1 ) == 'm' )
                                       )
                               )
                            {
                                if (    ( strBuild.charAt( 0 ) == 'A' )
                                        || ( strBuild.charAt( 0 ) == 'a' )
                                   )
                                {
                                    amflag = 1;
                                }
                                else
                                {
                                    amflag = 2;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }

                parseid += 1;
            } // end of checking for a double digit at the end of the cache
            else
            {
                // if the input consists of exactly 2 numbers, e.g. 10 . 2005,
                // the date is incomplete
                if ( parseid == 2 )
                {
                    throw new TimeInputExcp( -2 );
                }
            }

            // Calendar requires month to be lesser than actual spoken
            if ( month <= 0 )
            {
                throw new TimeInputExcp( -3 );
            }
            else
            {
                // always count fron zero
                month -= 1;
            }

            // if AM / PM flag is set, we should check all fields according
            // to the AMPM 12 hour format
            if ( amflag > 0 )
            {
                if ( hour > 12 )
                {
                    hour %= 12;
                }
                if ( hour == 0 )
                {
                    hour += 12;
                }
                if ( amflag == 1 )
                {
                    // AM 12 is hour 0
                    if ( hour == 12 )
                    {
                        hour = 0;
                    }
                }
                else // PM
                    if ( hour < 12 )
                    {
                        hour += 12;
                    }
            }  // end of if (ampmflag > 0)
            else {
                // Without a flag, hour 24 or more wraps to hour % 24, and minutes and seconds wrap
                // to % 60, with no carry into the next field, unlike getUtcTimeFromFields.
                if ( hour >= 24 )
                {
                    hour %= 24;
                }
            }

            if ( minu >= 60 )
            {
                minu %= 60;
            }
            if ( sec >= 60 ) {
                sec %= 60;
            }

            // The calendar is non-lenient, so an impossible date such as day 31 of a 30-day month
            // is refused. The refusal surfaces at getTime() and becomes -3.
            // Cleared first, so that no milliseconds of the current time are left in the result.
            calendar.clear();
            calendar.setLenient( false );

            try
            {
                calendar.set( year, month, day, hour, minu, sec );
            }
            catch ( Exception e )
            {
                throw new TimeInputExcp( -3 );
            }

            try
            {
                nuTime = calendar.getTime().getTime();
            }
            catch ( Exception e )
            {
                throw new TimeInputExcp( -3 );
            }

            year = calendar.get( java.util.Calendar.YEAR );
            month = calendar.get( java.util.Calendar.MONTH );
            month += 1;
            day = calendar.get( java.util.Calendar.DAY_OF_MONTH );
        }
        catch ( TimeInputExcp ex )
        {
            long  errVal = ( long )ex.nErrVal;
            nuTime = errVal;

            // display input field error of date/time input
            String[] error = { "A problem occurred at date / time processing.",
                               "Security manager - undefined error: SNAFU."
                             };

            // -1 and -3 share message 6, -4 and -5 share message 8, and -8 uses message 2, like
            // the TimeZone failures of the other methods. Every failure returns its own code as
            // the time value.
            switch ( ( int )errVal )
            {
                case -1:
                case -3:
                    showErrorMsgDialog( fParentFrame, claSwiTo, 6, blDoModal, pErrMsg );
                    break;
                case -2:
                    showErrorMsgDialog( fParentFrame, claSwiTo, 7, blDoModal, pErrMsg );
                    break;
                case -4:
                case -5:
                    showErrorMsgDialog( fParentFrame, claSwiTo, 8, blDoModal, pErrMsg );
                    break;
                case -6:
                    showErrorMsgDialog( fParentFrame, claSwiTo, 9, blDoModal, pErrMsg );
                    break;
                case -7:
                    showErrorMsgDialog( fParentFrame, claSwiTo, 10, blDoModal, pErrMsg );
                    break;
                case -8:
                    showErrorMsgDialog( fParentFrame, claSwiTo, 2, blDoModal, pErrMsg );
                    break;
                default:
                    break;
            }
        }

        return nuTime;
    }
    // end of getUtcTimeFromString() method


    // Converts the input fields of a time input to a UTC value in msecs,
    // or a negative error code. Overflowing seconds, minutes and hours are carried over.
    public final long getUtcTimeFromFields( java.awt.Frame fParentFrame,
                                            SwitchTo claSwiTo,
                                            int year,
                                            int month,
                                            int day,
                                            int hour,
                                            int minu,
                                            int sec,
                                            int nOffsetHours,
                                            char[]  parsep )
    {
        long nuTime = 0;

        try
        {
            if ( parsep.length < 2 )
            {
                throw new TimeInputExcp( -5 );
            }
            // Negative fields and a month below 1 give -3. Day 0 passes, and with the lenient
            // calendar below it means the last day of the previous month.
            if ( year < 0 || month <= 0 || day < 0 || hour < 0 || minu < 0 || sec < 0 )
            {
                throw new TimeInputExcp( -3 );
            }

            // since the month parameter has different offset compared to those in time_t
            month -= 1;

            // find out the locale and other neccessary parameters in general at once

            java.util.Locale loc = java.util.Locale.getDefault();
            if ( loc == null )
            {
                throw new TimeInputExcp( -6 );
            }

            java.util.TimeZone gmtTime = java.util.TimeZone.getTimeZone( "UTC" );
            if ( gmtTime == null )
            {
                gmtTime = java.util.TimeZone.getTimeZone( "GMT" );
                if ( gmtTime == null )
                {
                    throw new TimeInputExcp( -8 );
                }
            }

            java.util.Calendar calendar = java.util.Calendar.getInstance( gmtTime, loc );
            if ( calendar == null )
            {
                throw new TimeInputExcp( -7 );
            }

            // make sure, that we do not have 60 seconds there
            if ( sec >= 60 )
            {
                int diff = sec / 60;
                sec %= 60;
                minu += diff;
            }

            // make sure, that we do not have 60 minutes there
            if ( minu >= 60 )
            {
                int diff = minu / 60;
                minu %= 60;
                hour += diff;
            }

            // make sure, that we do not have 24 hours there
            if ( hour >= 24 )
            {
                int diff = hour / 24;
                hour %= 24;
                day += diff;
            }

            // The calendar is lenient, so a day past the end of the month rolls into the next
            // month and month 13 into the next year; e.g. day 32 of month 1 gives day 1 of month
            // 2.
            // Cleared first, so that no milliseconds of the current time are left in the result.
            calendar.clear();
            calendar.setLenient( true );
            try
            {
                calendar.set( year, month, day, hour, minu, sec );
            }
            catch ( Exception e )
            {
                throw new TimeInputExcp( -3 );
            }

            try
            {
                nuTime = calendar.getTime().getTime();
            }
            catch ( Exception e )
            {
                throw new TimeInputExcp( -3 );
            }
        }
        catch ( TimeInputExcp ex )
        {
            long errVal = ( long )ex.nErrVal;
            nuTime = errVal;
            // display input field error of date/time input
            switch ( ( int )errVal )
            {
                case -1:
                case -3:
                    showErrorMsgDialog( fParentFrame, claSwiTo, 11, true, null );
                    break;
                case -2:
                case -4:
                case -5:
                    showErrorMsgDialog( fParentFrame, claSwiTo, 12, true, null );
                    break;
                case -6:
                    showErrorMsgDialog( fParentFrame, claSwiTo, 13, true, null );
                    break;
                case -7:
                    showErrorMsgDialog( fParentFrame, claSwiTo, 14, true, null );
                    break;
                case -8:
                    showErrorMsgDialog( fParentFrame, claSwiTo, 2, true, null );
                    break;
                default:
                    break;
            }
        }

        return nuTime;
    }
    // end of getUtcTimeFromFields() method


    // Converts the UTC msecs value into the fields year, month, day, hour, min, sec
    // of nArrDateTime[0] (as far as the array is long enough)
    //
    // 0: success
    // -1: time value not positive
    // -8: missing array
    // -9: missing first row of the array
    // -4: missing Locale
    // -2: missing TimeZone
    // -5: missing Calendar
    public final int getFieldsFromUtcTime( java.awt.Frame fParentFrame,
                    SwitchTo claSwiTo,
                    long nSeconds,
                    int[][] nArrDateTime )
    {

        // The value is handed to Date as milliseconds since 1970. 0 and negative values return -1,
        // so the epoch itself is not converted.
        if ( nSeconds <= 0 )
        {
            return -1;
        }

        // -8 and -9 are returned without a dialog; only the lookup failures below show one.
        if ( nArrDateTime == null )
        {
            return -8;
        }
        if ( nArrDateTime[0] == null )
        {
            return -9;
        }


        int  hour = -1;

        // find out the locale and other neccessary parameters in general at once

        java.util.Locale loc = java.util.Locale.getDefault();
        if ( loc == null )
        {
            showErrorMsgDialog( fParentFrame, claSwiTo, 4, true, null );
            return -4;
        }

        java.util.TimeZone gmtTime = java.util.TimeZone.getTimeZone( "UTC" );
        if ( gmtTime == null )
        {
            gmtTime = java.util.TimeZone.getTimeZone( "GMT" );
            if ( gmtTime == null )
            {
                showErrorMsgDialog( fParentFrame, claSwiTo, 2, true, null );
                return -2;
            }
        }

        java.util.Calendar calendar = java.util.Calendar.getInstance( gmtTime, loc );
        if ( calendar == null )
        {
            showErrorMsgDialog( fParentFrame, claSwiTo, 5, true, null );
            return -5;
        }

        calendar.setTime( new java.util.Date( nSeconds ) );
        int year = calendar.get( java.util.Calendar.YEAR );
        int month = calendar.get( java.util.Calendar.MONTH );
        month += 1;
        int day = calendar.get( java.util.Calendar.DAY_OF_MONTH );

        // Now we start playing with the time format
        java.util.Date date = calendar.getTime();

        hour = calendar.get( java.util.Calendar.HOUR_OF_DAY );

        int minute = calendar.get( java.util.Calendar.MINUTE );
        int second = calendar.get( java.util.Calendar.SECOND );


        // Only as many fields are written as nArrDateTime[0] holds, in the order year, month (1 to
        // 12), day, hour (0 to 23), minute, second. A row of length 3 receives only the date.
        if ( nArrDateTime[0].length >= 1 )
        {
            nArrDateTime[0][0] = year;
        }
        if ( nArrDateTime[0].length >= 2 )
        {
            nArrDateTime[0][1] = month;
        }
        if ( nArrDateTime[0].length >= 3 )
        {
            nArrDateTime[0][2] = day;
        }

        if ( nArrDateTime[0].length >= 4 )
        {
            nArrDateTime[0][3] = hour;
        }
        if ( nArrDateTime[0].length >= 5 )
        {
            nArrDateTime[0][4] = minute;
        }
        if ( nArrDateTime[0].length >= 6 )
        {
            nArrDateTime[0][5] = second;
        }

        return 0;
    }



    //-----------------------------------------------------------------------------------------------
    // -------   ISO 8601 time / string conversion methods
    //-----------------------------------------------------------------------------------------------

    /**
     * Returns the delimiters used for ISO 8601 date representations.<br>
     *  0: date separator '-'<br>
     *  1: time separator ':'<br>
     *  2: date time separator 'T'<br>
     *  3: offset sign '+'<br>
     */
    public static final char[] getISO8601SeparChars()
    {
        // A new array is built on every call, so a caller may change it. Index 3 is not read by
        // the ISO methods in this class; getUtcTimeFromStringISO8601 only requires the array to
        // hold 4 chars.
        char seperators[] = new char[4];
        // currently supported delimiter chars
        seperators[0] = '-';
        seperators[1] = ':';
        seperators[2] = 'T';
        seperators[3] = '+';

        return seperators;
    }


    /**
     * Converts a UTC time stamp value into a date/time string according to ISO 8601,
     * namely yyyy-mm-ddThh:mm:ss, for instance 2000-12-31T04:10:49, using the separators
     * given in parsep. A time value of 0 is returned as "unspecified".
     *
     * @param uTime - the millisecs of the time (passed as long)
     * @param parsep - provides the separator for the display of the UTC time
     * <ul>
     *   <li> index = 0 describes the separator between date categories</li>
     *   <li> index = 1 describes the separator between time categories</li>
     *   <li> index = 2 describes the ISO datetime char</li>
     * </ul>
     * @return String - the formated date / time string, or null on error
     */
    public static final String getStringFromUtcTimeISO8601( java.awt.Frame fParentFrame,
            SwitchTo claSwiTo,
            long uTime,
            char[] parsep )
    {
        String timeStr = null;

        // Treat 0 as an unspecified value
        if ( uTime == 0 )
        {
            return new String( "unspecified" );
        }

        // find out the locale and other neccessary parameters in general at once

        java.util.Locale loc = java.util.Locale.getDefault();
        if ( loc == null )
        {
            showErrorMsgDialog( fParentFrame, claSwiTo, 4, true, null );
            return null;
        }

        java.util.TimeZone gmtTime = java.util.TimeZone.getTimeZone( "UTC" );
        if ( gmtTime == null )
        {
            gmtTime = java.util.TimeZone.getTimeZone( "GMT" );
            if ( gmtTime == null )
            {
                showErrorMsgDialog( fParentFrame, claSwiTo, 2, true, null );
                return null;
            }
        }

        java.util.Calendar calendar = java.util.Calendar.getInstance( gmtTime, loc );
        if ( calendar == null )
        {
            showErrorMsgDialog( fParentFrame, claSwiTo, 5, true, null );
            return null;
        }

        calendar.setTime( new java.util.Date( uTime ) );
        int year = calendar.get( java.util.Calendar.YEAR );
        int month = calendar.get( java.util.Calendar.MONTH );
        month += 1;
        int day = calendar.get( java.util.Calendar.DAY_OF_MONTH );

        // Now we start playing with the time format
        java.util.Date date = calendar.getTime();

        // ISO 8601 - use 24 hour format
        int hour = calendar.get( java.util.Calendar.HOUR_OF_DAY );

        int minute = calendar.get( java.util.Calendar.MINUTE );
        int second = calendar.get( java.util.Calendar.SECOND );


        // avoid 1 digit only
        StringBuffer strBuf = new StringBuffer( 4 );
        strBuf.append( month );
        if ( strBuf.length() == 1 )
        {
            strBuf.append( strBuf.charAt( 0 ) );
            strBuf.setCharAt( 0, '0' );
        }
        String sMonth = new String( strBuf );

        strBuf.setLength( 0 );
        strBuf.append( day );
        if ( strBuf.length() == 1 )
        {
            strBuf.append( strBuf.charAt( 0 ) );
            strBuf.setCharAt( 0, '0' );
        }
        String sDay = new String( strBuf );

        strBuf.setLength( 0 );
        strBuf.append( hour );
        if ( strBuf.length() == 1 )
        {
            strBuf.append( strBuf.charAt( 0 ) );
            strBuf.setCharAt( 0, '0' );
        }
        String sHour = new String( strBuf );

        strBuf.setLength( 0 );
        strBuf.append( minute );
        if ( strBuf.length() == 1 )
        {
            strBuf.append( strBuf.charAt( 0 ) );
            strBuf.setCharAt( 0, '0' );
        }
        String sMins = new String( strBuf );

        strBuf.setLength( 0 );
        strBuf.append( second );
        if ( strBuf.length() == 1 )
        {
            strBuf.append( strBuf.charAt( 0 ) );
            strBuf.setCharAt( 0, '0' );
        }
        String sSecs = new String( strBuf );

        strBuf = null;

        // With getISO8601SeparChars() the result has the form yyyy-mm-ddThh:mm:ss. parsep needs at
        // least 3 chars, index 3 is not read, and the year is not padded.
        timeStr = new String( String.valueOf( year ) + parsep[0] +
                              sMonth + parsep[0] + sDay + parsep[2] +
                              sHour + parsep[1] + sMins + parsep[1] + sSecs );

        return timeStr;
    }
    // end of getStringFromUtcTimeISO8601() method



    /**
     * Converts a date/time string into a UTC time stamp value.
     * It will only accept date/time formats according to ISO 8601,
     * like yyyyMMdd, yyyy-MM-dd, yyyyMMddThhmmss or yyyy-MM-dd hh:mm:ss
     * (trailing time elements may be dropped).
     * An optional hour offset (+hh, -hh, +hhmm or +hh:mm) in the range
     * -12 to 12 is subtracted from the local time, which gives UTC.
     * A string consisting of zeros only is converted to 0.<br>
     *
     * @param sInDateTime - the date/time string to be converted
     * @param parsep - the ISO 8601 separators, at least 4 chars
     * @return corresponding utc time, or a negative error code
     */
    public static final long getUtcTimeFromStringISO8601( java.awt.Frame fParentFrame,
            SwitchTo claSwiTo,
            String sInDateTime,
            char[] parsep,
            boolean blDoModal,
            String[][] pErrMsg )
    {
        long nuTime = 0;

        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        int minu = 0;
        int sec = 0;
        int  amflag = -1;

        String offStr = new String();

        int  offsetID = 0;
        int  offset = 0;    // the value of the offset in hours
        try
        {
            // Trivial checks for the parameter array
            if ( parsep.length < 4 )
            {
                throw new TimeInputExcp( -5 );
            }

            if ( sInDateTime == null )
            {
                // Got no string where to perform the decoding
                throw new TimeInputExcp( -2 );
            }

            if ( sInDateTime.length() <= 0 )
            {
                // Got no string where to perform the decoding
                throw new TimeInputExcp( -2 );
            }

            // if user had cleared the text field (e.g. expiration date)
            // he implicitely expresses that
            // the corresponding ASN.1 field has to be set to zero
            // (e.g. for unlimited validities)
            boolean bZeroFlag = true;
            for ( int j = 0; j < sInDateTime.length(); j++ )
            {
                if ( sInDateTime.charAt( j ) != '0' )
                {
                    bZeroFlag = false;
                    break;
                }
            }
            if ( bZeroFlag == true )
            {
                return ( long )0;
            }

            // find out the locale and other neccessary parameters in general at once

            // get the local Locale
            Locale loc = Locale.getDefault();
            if ( loc == null )
            {
                throw new TimeInputExcp( -6 );
            }

            // set the time zone explicite
            TimeZone gmtTime = TimeZone.getTimeZone( "UTC" );
            if ( gmtTime == null )
            {
                gmtTime = TimeZone.getTimeZone( "GMT" );
                if ( gmtTime == null )
                {
                    throw new TimeInputExcp( -8 );
                }
            }

            java.util.Calendar calendar = java.util.Calendar.getInstance( gmtTime, loc );
            if ( calendar == null )
            {
                throw new TimeInputExcp( -7 );
            }

            // Find the position of a "+09" or "-09" offset in the string (0 if there is none)
            boolean pos_flag = false;
            // Sign detection. A '+' anywhere marks a positive offset at its last position. Without
            // '+', a single hyphen is taken as the offset of a compact date. Exactly two hyphens
            // are only the separators of yyyy-mm-dd. Three mean yyyy-mm-dd plus a negative offset
            // at the last hyphen. Any other count gives -23.
            int Offset_Minuend_Subtrahent_position = sInDateTime.lastIndexOf( "+" );
            if ( Offset_Minuend_Subtrahent_position == -1 )
            {
                if ( sInDateTime.lastIndexOf( "-" ) == -1 )
                {
                    Offset_Minuend_Subtrahent_position = 0;
                }
                else
                if ( sInDateTime.lastIndexOf( "-" ) == sInDateTime.indexOf( "-" ) )
                {
                    Offset_Minuend_Subtrahent_position = sInDateTime.lastIndexOf( "-" );
                }
                else
                {
                    int nr_hyphen = 0;
                    for ( int n = 0; n < sInDateTime.length(); n++ )
                    {
                        String test = sInDateTime.substring( n, n + 1 );
                        if ( test.equals( "-" ) )
                        {
                            nr_hyphen++;
                        }
                    }

                    switch ( nr_hyphen )
                    {
                        case 2:
                            // only the date separators
                            Offset_Minuend_Subtrahent_position = 0;
                            break;
                        case 3:
                            Offset_Minuend_Subtrahent_position = sInDateTime.lastIndexOf( "-" );
                            break;
                        default:
                            throw new TimeInputExcp( -23 );
                    }
                }
            }
            else // positive case
            {
                pos_flag = true;
            }

            String checkStr;
            // if sign of offset was detected
            if ( Offset_Minuend_Subtrahent_position > 0 )
            {
                if ( pos_flag == true )
                {
                    checkStr = sInDateTime.substring( Offset_Minuend_Subtrahent_position + 1, sInDateTime.length() );
                    // The '0' prefix gives a positive offset the same length as a negative one,
                    // which keeps its sign. "+09" becomes "009" and "-09" stays "-09", both 3
                    // chars. "+09:30" becomes "009:30", with ':' at index 3 just like "-09:30".
                    checkStr = "0" + checkStr;
                    offStr = checkStr;
                }
                // negative case otherwise
                else
                {
                    checkStr = sInDateTime.substring( Offset_Minuend_Subtrahent_position, sInDateTime.length() );
                    offStr = checkStr;
                }
                checkStr = sInDateTime.substring( 0, Offset_Minuend_Subtrahent_position );
            }
            else if ( Offset_Minuend_Subtrahent_position < 0 )
            {
                throw new TimeInputExcp( -21 );
            }
            // date has no offset
            else
            {
                checkStr = sInDateTime;
                offStr = null;
            }

            // The layout is chosen by length once the offset is cut off: 8 yyyymmdd, 10
            // yyyy-mm-dd, 11 yyyymmddThh, 13 yyyy-mm-ddThh or yyyymmddThhmm, 15 yyyymmddThhmmss,
            // 16 yyyy-mm-ddThh:mm, 19 yyyy-mm-ddThh:mm:ss. The 'T' may also be a space. The
            // literal chars '-', ':', 'T' and ' ' are compared; parsep is only checked for its
            // length.
            if ( checkStr.length() == 8 )		// YYYYMMDD
            {
                year  = Integer.parseInt( checkStr.substring( 0, 4 ) );
                month = Integer.parseInt( checkStr.substring( 4, 6 ) );
                day   = Integer.parseInt( checkStr.substring( 6, 8 ) );
            }
            else if ( ( checkStr.length() == 11 ) &&
                      ( checkStr.substring( 8, 9 ).equals( "T" ) || checkStr.substring( 8, 9 ).equals( " " ) ) )
            {
                year  = Integer.parseInt( checkStr.substring( 0, 4 ) );
                month = Integer.parseInt( checkStr.substring( 4, 6 ) );
                day   = Integer.parseInt( checkStr.substring( 6, 8 ) );
                hour  = Integer.parseInt( checkStr.substring( 9, 11 ) );
            }
            else if ( ( checkStr.length() == 13 ) )
            {
                if ( checkStr.charAt( 4 ) == '-' && checkStr.charAt( 7 ) == '-' &&
                        ( checkStr.substring( 10, 11 ).equals( "T" ) || checkStr.substring( 10, 11 ).equals( " " ) ) )
                {
                    year  = Integer.parseInt( checkStr.substring( 0, 4 ) );
                    month = Integer.parseInt( checkStr.substring( 5, 7 ) );
                    day   = Integer.parseInt( checkStr.substring( 8, 10 ) );
                    hour  = Integer.parseInt( checkStr.substring( 11, 13 ) );
                }
                else if ( checkStr.substring( 8, 9 ).equals( "T" ) || checkStr.substring( 8, 9 ).equals( " " ) )
                {
                    year  = Integer.parseInt( checkStr.substring( 0, 4 ) );
                    month = Integer.parseInt( checkStr.substring( 4, 6 ) );
                    day   = Integer.parseInt( checkStr.substring( 6, 8 ) );
                    hour  = Integer.parseInt( checkStr.substring( 9, 11 ) );
                    minu  = Integer.parseInt( checkStr.substring( 11, 13 ) );
                }
            }
            else if ( ( checkStr.length() == 15 ) &&
                      ( checkStr.substring( 8, 9 ).equals( "T" ) || checkStr.substring( 8, 9 ).equals( " " ) ) )
            {
                year  = Integer.parseInt( checkStr.substring( 0, 4 ) );
                month = Integer.parseInt( checkStr.substring( 4, 6 ) );
                day   = Integer.parseInt( checkStr.substring( 6, 8 ) );
                hour  = Integer.parseInt( checkStr.substring( 9, 11 ) );
                minu  = Integer.parseInt( checkStr.substring( 11, 13 ) );
                sec   = Integer.parseInt( checkStr.substring( 13, 15 ) );
            }
            else if ( checkStr.length() == 10 && checkStr.charAt( 4 ) == '-' && checkStr.charAt( 7 ) == '-' )
            {
                year  = Integer.parseInt( checkStr.substring( 0, 4 ) );
                month = Integer.parseInt( checkStr.substring( 5, 7 ) );
                day   = Integer.parseInt( checkStr.substring( 8, 10 ) );
            }
            else if ( checkStr.length() == 16 && checkStr.charAt( 4 ) == '-' && checkStr.charAt( 7 ) == '-' &&
                      checkStr.charAt( 13 ) == ':' &&
                      ( checkStr.substring( 10, 11 ).equals( "T" ) || checkStr.substring( 10, 11 ).equals( " " ) ) )
            {
                year  = Integer.parseInt( checkStr.substring( 0, 4 ) );
                month = Integer.parseInt( checkStr.substring( 5, 7 ) );
                day   = Integer.parseInt( checkStr.substring( 8, 10 ) );
                hour  = Integer.parseInt( checkStr.substring( 11, 13 ) );
                minu  = Integer.parseInt( checkStr.substring( 14, 16 ) );
            }
            else if ( ( checkStr.length() == 19 ) &&
                      ( ( checkStr.charAt( 4 ) == '-' ) && ( checkStr.charAt( 7 ) == '-' ) &&
                        ( checkStr.charAt( 13 ) == ':' ) && ( checkStr.charAt( 16 ) == ':' ) &&
                        ( checkStr.substring( 10, 11 ).equals( "T" ) || checkStr.substring( 10, 11 ).equals( " " ) )
                      ) )
            {
                year  = Integer.parseInt( checkStr.substring( 0, 4 ) );
                month = Integer.parseInt( checkStr.substring( 5, 7 ) );
                day   = Integer.parseInt( checkStr.substring( 8, 10 ) );
                hour  = Integer.parseInt( checkStr.substring( 11, 13 ) );
                minu  = Integer.parseInt( checkStr.substring( 14, 16 ) );
                sec   = Integer.parseInt( checkStr.substring( 17, 19 ) );
            }
            else
            {
                throw new TimeInputExcp( -20 );
            }

            if ( offStr != null )
            {
                if ( offStr.length() == 3 )	// 0:	+09
                {
                    offset = Integer.parseInt( offStr );
                }
                else if ( offStr.length() == 5 )	// 0:	+0230
                {
                    // As for "+09:30", only the hours are parsed: "+0230" gives 2.
                    offset = Integer.parseInt( offStr.substring( 0, 3 ) );
                }
                else if ( ( offStr.length() == 6 ) && ( offStr.substring( 3, 4 ).equals( ":" ) ) )// 3:	+09:30
                {
                    // Only the hour part before ':' is parsed, so "+09:30" and "-09:30" yield 9
                    // and -9 and the minutes are not added.
                    offset = Integer.parseInt( offStr.substring( 0, 3 ) );
                }
            }

            // Keeping the offset within -12..12 keeps offset * 3600000 within int range: 12 *
            // 3600000 = 43200000.
            if ( offset < -12 || offset > 12 )
            {
                throw new TimeInputExcp( -22 );
            }

            if ( month <= 0 )
            {
                throw new TimeInputExcp( -3 );
            }
            // Calendar requires offset to be 0 for value january
            month -= 1;

            // Out-of-range time fields wrap without carrying into the next field: hour 25 becomes
            // 1, minute 75 becomes 15.
            if ( hour >= 24 )
            {
                hour %= 24;
            }

            if ( minu >= 60 )
            {
                minu %= 60;
            }

            if ( sec >= 60 )
            {
                sec %= 60;
            }

            // The calendar is non-lenient, so a field outside its range (day 0, day 31 of a 30-day
            // month, month 13 before the decrement) is refused. Calendar reports this when
            // getTime() computes the time, and the second try maps it to -3.
            // Cleared first, so that no milliseconds of the current time are left in the result.
            calendar.clear();
            calendar.setLenient( false );
            try {
                calendar.set( year, month, day, hour, minu, sec );
            }
            catch ( Exception e )
            {
                throw new TimeInputExcp( -3 );
            }

            try {
    	        // The local time is ahead of UTC by the offset, so it is subtracted in whole hours,
    	        // e.g. an offset of 9 subtracts 9 * 3600000 = 32400000 ms from the calendar time.
    	        nuTime = calendar.getTime().getTime() - ( offset * 3600000 );
            }
            catch ( Exception e )
            {
                throw new TimeInputExcp( -3 );
            }

            int tmpint = calendar.get( java.util.Calendar.YEAR );
            int tmpmonth = calendar.get( java.util.Calendar.MONTH ) +1;
            int tmpday = calendar.get( java.util.Calendar.DAY_OF_MONTH );
        }
        catch ( TimeInputExcp | NumberFormatException ex )
        {
            // The exception's code is also the return value: -1 to -8 as in getUtcTimeFromString
            // (-1 also for a field that is not a number), -20 for an unknown layout, -22 for an
            // offset out of range, -23 for too many hyphens.
            long errVal = ( ex instanceof TimeInputExcp ) ? ( long )( ( TimeInputExcp )ex ).nErrVal : -1;
            nuTime = errVal;
            // display input field error of date/time input

            String[] error = { "A problem occurred at date / time processing.",
                               "Security manager - undefined error: SNAFU."
                             };

            switch ( ( int )errVal )
            {
                case -1:
                case -3: showErrorMsgDialog( fParentFrame, claSwiTo, 6, blDoModal, pErrMsg );  break;
                case -2: showErrorMsgDialog( fParentFrame, claSwiTo, 7, blDoModal, pErrMsg );  break;
                case -4:
                case -5: showErrorMsgDialog( fParentFrame, claSwiTo, 8, blDoModal, pErrMsg );  break;
                case -6: showErrorMsgDialog( fParentFrame, claSwiTo, 9, blDoModal, pErrMsg );  break;
                case -7: showErrorMsgDialog( fParentFrame, claSwiTo, 10, blDoModal, pErrMsg ); break;
                case -8: showErrorMsgDialog( fParentFrame, claSwiTo, 2, blDoModal, pErrMsg );  break;
                case -20: showErrorMsgDialog( fParentFrame, claSwiTo, 20, blDoModal, pErrMsg );  break;
                case -21: showErrorMsgDialog( fParentFrame, claSwiTo, 21, blDoModal, pErrMsg );  break;
                case -22: showErrorMsgDialog( fParentFrame, claSwiTo, 22, blDoModal, pErrMsg );  break;
                case -23: showErrorMsgDialog( fParentFrame, claSwiTo, 23, blDoModal, pErrMsg );  break;
                default:
                    break;
            }
        }

        return nuTime;
    }
    // end of getUtcTimeFromStringISO8601() method


    /**
     * Splits a time period in msecs into time fields of a new int[8] array:
     * <ul>
     *   <li> 2: days</li>
     *   <li> 3: hours in days</li>
     *   <li> 4: minutes in hours</li>
     *   <li> 5: seconds in minutes</li>
     *   <li> 6: msecs in seconds</li>
     * </ul>
     * The other elements are 0. The array is stored in uArr[0], if uArr is not null.
     * @param mSecs - the millisecs of the time
     * @return int: 0 on success, -1 for a negative msecs parameter
     */
    public static final int  getTimeArrayAbsFromLong( long mSecs, int[][] uArr )
    {
        int nArrLen = 8;

        // Trivial checks for the input
        if ( mSecs < 0 )
        {
            // illegal input
            return -1;
        }

        int[] tmpArr = new int[nArrLen];
        for ( int apu = 0; apu < nArrLen; ) tmpArr[apu++] = 0;

        // Extract all relevant element fields
        // Possible fields are mSecs => seconds => minutes => hours => days
        long rest = ( mSecs );
        // Each step splits off the remainder for the next unit. E.g. 90061001 ms gives 1 day, 1
        // hour, 1 minute, 1 second and 1 ms. Indices 0, 1 and 7 stay 0.
        long firstdiv = rest / 1000;
        tmpArr[6] = ( int )( rest - ( firstdiv * 1000 ) );

        rest = firstdiv;
        firstdiv = rest / 60;
        tmpArr[5] = ( int )( rest - ( firstdiv * 60 ) );

        rest = firstdiv;
        firstdiv = rest / 60;
        tmpArr[4] = ( int )( rest - ( firstdiv * 60 ) );

        rest = firstdiv;
        firstdiv = rest / 24;
        tmpArr[3] = ( int )( rest - ( firstdiv * 24 ) );
        tmpArr[2] = ( int ) firstdiv;

        if ( uArr != null )
        {
            // uArr[0] is replaced by the new array, so uArr needs at least one element.
            uArr[0] = tmpArr;
        }

        return 0;
    }
    // end of getTimeArrayAbsFromLong() method




    /**
     * Decodes the time out of the string, assuming a varia format. So allowed are
     * <ul>
     *   <li> numeric, which is interpreted as minutes</li>
     *   <li> "day hour minute" parts, interpreted as day * 1440 + hour * 60 + minute</li>
     * </ul>
     * @param parsep  The char array of 2 separators, DateSep and TimeSep.
     * @param sPresBox String which contains the time value
     *
     * @return long value in minutes as represented by the string expression,
     *         -3 for an empty string, or a negative error code.
     */
    public long  getTimeMinutesFromString( java.awt.Frame fParentFrame,
                                           SwitchTo claSwiTo,
                                           String sPresBox,
                                           char[] parsep )
    {
        long  nResult = 0;

        try
        {
            // Trivial checks for the parameter array
            if ( ( sPresBox == null ) || ( parsep.length < 2 ) )
            {
                // the specific exception for time relevant tasks
                throw new TimeInputExcp( -2 );
            }

            // Perform String operations for the presentation box string,
            String tmpString = sPresBox.trim();

            int sLengthVec = tmpString.length();

            // check for empty string
            if ( sLengthVec == 0 )
            {
                // Empty or blank input returns -3 without a dialog, while -1 and -2 are reported
                // through dialogs below.
                return -3;	// unspecified
            }

            // a string of zeros only gives 0
            boolean bZeroFlag = true;
            for ( int j = 0; j < tmpString.length(); j++ )
            {
                if ( tmpString.charAt( j ) != '0' )
                {
                    bZeroFlag = false;
                    break;
                }
            }
            if ( bZeroFlag == true )
            {
                return ( long )0;
            }


            // Check whether the string contains any separator char
            StringBuffer accessString = new StringBuffer( 8 );
            int startCount = 0;
            int dayPart = 0;
            int hourPart = 0;
            // The initial -1 is replaced by 0 as soon as a separator is found, and only that path
            // reaches the sum below.
            int minutePart = -1;

            boolean found = false;
            // Any of parsep[0], parsep[1], space or comma switches to the day/hour/minute form.
            // With none of them the whole string is read as minutes.
            while ( ( startCount < tmpString.length() ) && !found )
            {
                char testChar = tmpString.charAt( startCount );

                if ( ( testChar == parsep[0] ) || ( testChar == ' ' ) ||
                        ( testChar == parsep[1] ) || ( testChar == ',' )
                   )
                {
                    found = true;
                    minutePart = 0;
                    // Now we are quite sure, that we found a string localized time
                    // with multiple values
                }

                startCount += 1;
            }   // end of searching for the date / time separators

            // If no separator char was found, this is expected to be a numerical format. In such a case
            //  we expect that the integer value specifies the expiration time in MINUTES.
            if ( found == false )
            {
                Long testLong;
                try
                {
                    testLong = new Long ( tmpString );
                }
                catch ( NumberFormatException nfe )  // error in Integer object formatting
                {
                    throw new TimeInputExcp( -1 );
                }

                // only non-negative 31 bit values are accepted
                nResult = testLong;
                // Shifting by 31 leaves 0 only for 0 to 2147483647, so negative values and larger
                // ones give -1.
                if ( ( nResult >>> 31 ) != 0 )
                {
                    throw new TimeInputExcp( -1 );
                }

                return nResult;
            }  // end of handling numerical only fields

            // extract the day part
            int loop = 0;
            // Leading separators are skipped. The token ends at the next separator, and the
            // increment after the loop steps over that separator.
            while ( loop < tmpString.length() )
            {
                char apusign = tmpString.charAt( loop );
                if ( ( apusign != parsep[0] ) && ( apusign != ' ' ) &&
                        ( apusign != parsep[1] ) && ( apusign != ',' ) )
                {
                    // build the temporary string only for relevant digits
                    accessString.append( apusign );
                }
                else if ( accessString.length() > 0 )
                {
                    break;  // we got a really valid token / number / substring
                }

                loop += 1;
            }  // end of extracting the first token

            loop += 1;  // Jump over the parsed symbol
            if ( accessString.length() > 0 )
            {
                Integer testInteger;
                try {
                    testInteger = new Integer ( accessString.toString() );
                }
                catch (NumberFormatException nfe)  // error in Integer object formatting
                {
                    throw new TimeInputExcp( -1 );
                }
                dayPart = testInteger.intValue();
            }


            // extract the hour part
            accessString = new StringBuffer( 8 );  // ReUse the string Object
            while ( loop < tmpString.length() )
            {
                char testChar = tmpString.charAt( loop );
                if ( ( testChar != parsep[0] ) && ( testChar != ' ' ) &&
                        ( testChar != parsep[1] ) && ( testChar != ',' ) )
                {
                    accessString.append( testChar );
                }
                else if ( accessString.length() > 0 )  // => ignore a pattern which is only made of separators
                {
                    break;
                }
                loop += 1;
            }

            loop += 1;  // Jump over the parsed symbol
            if ( accessString.length() > 0 )
            {
                Integer testInteger;
                try
                {
                    testInteger = new Integer ( accessString.toString() );
                }
                catch ( NumberFormatException nfe )  // error in Integer object formatting
                {
                    throw new TimeInputExcp( -1 );
                }
                hourPart = testInteger.intValue();
            }

            // extract the minute part
            accessString = new StringBuffer( 8 );  // ReUse the string Object
            while ( loop < tmpString.length() )
            {
                char testChar = tmpString.charAt( loop );
                if ( ( testChar != parsep[0] ) && ( testChar != ' ' ) &&
                        ( testChar != parsep[1] ) && ( testChar != ',' ) )
                {
                    accessString.append( testChar );
                }
                else if ( accessString.length() > 0 )  // => ignore a pattern which is only made of separators
                {
                    break;
                }
                loop += 1;
            }
            loop += 1;  // Jump over the parsed symbol
            if ( accessString.length() > 0 )
            {
                Integer testInteger;
                try
                {
                    testInteger = new Integer ( accessString.toString() );
                }
                catch ( NumberFormatException nfe )  // error in Integer object formatting
                {
                    throw new TimeInputExcp( -1 );
                }
                minutePart = testInteger.intValue();
            }
            // Missing trailing parts count as 0, because tokens are read from the day end. "1 2
            // 30" gives 1440 + 120 + 30 = 1590, "1 2" gives 1560, and "5," gives 7200 since its
            // single token is days. Text after the third token is ignored.
            nResult = ( ( long ) minutePart + ( hourPart * 60 ) +
                        ( dayPart * 1440 ) );
        }
        catch ( TimeInputExcp ex )
        {
            long errVal = ( long )ex.nErrVal;
            // display input field error of time input
            switch ( ( int )errVal )
            {
                case -1: showErrorMsgDialog( fParentFrame, claSwiTo, 17, true, null );  break;
                case -2: showErrorMsgDialog( fParentFrame, claSwiTo, 18, true, null );  break;
                default:
                    break;
            }

            nResult = errVal;
        }

        return nResult;
    }
    // end of getTimeMinutesFromString() method



    /**
     * Converts a time period in milliseconds to a string like "2 minutes, 32 seconds."
     * @param  nTimeSpan the time span in milliseconds; negative values are treated as positive.
     * @return The converted time string in minutes and seconds.
     */
    public static final String getMinuSecoStringFromTime( long nTimeSpan )
    {
        if ( nTimeSpan < 0 )
        {
            nTimeSpan *= -1;
        }

        // Adding 499 before dividing rounds to the nearest second, with halves rounded down: 1500
        // ms gives 1 second, 1501 ms gives 2.
        nTimeSpan += 499;  // round to the nearest second

        // the time span is measured in milliseconds
        long nSeconds = nTimeSpan / 1000;

        long nMinutes = nSeconds / 60;
        nSeconds = nSeconds % 60;

        StringBuffer strBuf = new StringBuffer();

        // Minutes appear only when there is at least one. E.g. 152400 ms gives "2 minutes, 32
        // seconds.", 1000 ms gives "1 second." and 0 gives "0 seconds."
        if ( nMinutes > 0 )
        {
            strBuf.append( nMinutes );
            if ( nMinutes == 1 )
            {
                strBuf.append( " minute, " );
            }
            else
            {
                strBuf.append( " minutes, " );
            }
        }

        strBuf.append( nSeconds );
        if ( nSeconds == 1 )
        {
            strBuf.append( " second." );
        }
        else
        {
            strBuf.append( " seconds." );
        }

        return new String( strBuf );
    }





    /**
     * Shows the error message for the given id in a dialog (if blDoModal is set and
     * a frame is given) and on the console, and returns it in pErrMsg[0] if pErrMsg is not null.
     * @param msgid - specifies the displayed error message.
     */
    private final static void showErrorMsgDialog( java.awt.Frame fParentFrame,
            SwitchTo claSwiTo,
            int msgid,
            boolean blDoModal,
            String[][] pErrMsg )
    {
        // The heading and the two default lines remain in use for any msgid that has no case
        // below.
        String sErrorHead = new String ( "Date/Time conversion error" );

        String[] pErrLines = {	"Acme Client. ",
                                "Undefined date/time error: SNAFU."
                             };

        switch ( msgid )
        {
        case 1: {
            sErrorHead = new String ( "Date/Time processing error" );
            pErrLines  = new String[3];
            pErrLines[0] = "A problem occurred while ";
            pErrLines[1] = "proceeding calendar calculations. ";
            pErrLines[2] = "A 'Locale' was not found !";
        }
        break;

        case 2: {
            sErrorHead = new String ( "Date/Time processing error" );
            pErrLines  = new String[3];
            pErrLines[0] = "A problem occurred while ";
            pErrLines[1] = "proceeding calendar calculations. ";
            pErrLines[2] = "A 'TimeZone' was not found !";
        }
        break;

        case 3: {
            sErrorHead = new String ( "Date/Time processing error" );
            pErrLines  = new String[3];

            pErrLines[0] = "A problem occurred while ";
            pErrLines[1] = "proceeding calendar calculations. ";
            pErrLines[2] = "A 'calendar' was not found !";
        }
        break;

        case 4:
            pErrLines = new String[3];
            pErrLines[0] = "A problem occurred while ";
            pErrLines[1] = "proceeding calendar calculations. ";
            pErrLines[2] = "A 'Locale' was not found !";
            break;

        case 5:
            pErrLines = new String[3];
            pErrLines[0] = "A problem occurred while ";
            pErrLines[1] = "proceeding calendar calculations. ";
            pErrLines[2] = "A 'calendar' was not found !";
            break;

        case 6:
            pErrLines = new String[3];
            pErrLines[0] = "A problem occurred while converting ";
            pErrLines[1] = "date / time input. A part of the ";
            pErrLines[2] = "field was not properly specified !";
            break;

        case 7:
            pErrLines = new String[3];
            pErrLines[0] = "A problem occurred while ";
            pErrLines[1] = "converting date / time input. ";
            pErrLines[2] = "Format invalid or incomplete !";
            break;

        case 8:
            pErrLines = new String[3];
            pErrLines[0] = "A problem occurred while ";
            pErrLines[1] = "converting date / time input. ";
            pErrLines[2] = "An unspecific error occurred !";
            break;

        case 9:
            pErrLines = new String[3];
            pErrLines[0] = "A problem occurred while ";
            pErrLines[1] = "proceeding calendar calculations. ";
            pErrLines[2] = "A 'Locale' was not found !";
            break;

        case 10:
            pErrLines = new String[3];
            pErrLines[0] = "A problem occurred while ";
            pErrLines[1] = "proceeding calendar calculations. ";
            pErrLines[2] = "A 'Calendar' was not found !";
            break;

        case 11: {
            sErrorHead = new String ( "Time field conversion error" );
            pErrLines  = new String[3];
            pErrLines[0] = "A problem occurred while converting ";
            pErrLines[1] = "date / time input. A part of the ";
            pErrLines[2] = "field was not properly specified !";
        }
        break;

        case 12: {
            sErrorHead = new String ( "Time field conversion error" );
            pErrLines = new String[3];
            pErrLines[0] = "A problem occurred while ";
            pErrLines[1] = "converting date / time input. ";
            pErrLines[2] = "An unspecific error occurred !";
        }
        break;

        case 13: {
            sErrorHead = new String ( "Time field conversion error" );
            pErrLines  = new String[3];
            pErrLines[0] = "A problem occurred while ";
            pErrLines[1] = "proceeding calendar calculations. ";
            pErrLines[2] = "A 'Locale' was not found !";
        }
        break;

        case 14:
            sErrorHead = new String ( "Time field conversion error" );
            pErrLines [0] = "A problem occurred while ";
            pErrLines [1] = "proceeding calendar calculations. ";
            pErrLines [2] = "A 'calendar' was not found !";
            break;

        case 15: {
            sErrorHead = new String ( "Time field conversion error" );
            pErrLines = new String[3];
            pErrLines[0] = "A problem occurred while converting ";
            pErrLines[1] = "date / time input. One of the String ";
            pErrLines[2] = "fields was not properly specified !";
        }
        break;


        case 17: {
            sErrorHead = new String ( "Time conversion error" );
            pErrLines = new String[3];
            pErrLines[0] = "A problem occurred while ";
            pErrLines[1] = "converting the time input. ";
            pErrLines[2] = "The format is invalid or incomplete !";
        }
        break;

        case 18: {
            sErrorHead = new String ( "Time conversion error" );
            pErrLines = new String[3];
            pErrLines[0] = "A problem occurred while ";
            pErrLines[1] = "converting the time input. ";
            pErrLines[2] = "An unspecific error occurred !";
        }
        break;

        case 20:
            pErrLines = new String[2];
            pErrLines[0] = "A wrong date / time format ";
            pErrLines[1] = "was detected.";
            break;

        case 21:
            pErrLines = new String[2];
            pErrLines[0] = "A negative start offset occurred ";
            pErrLines[1] = "while converting date / time input.";
            break;

        case 22:
            pErrLines = new String[2];
            pErrLines[0] = "Offset of Local Time was out of range ";
            pErrLines[1] = "while converting date / time input.";
            break;

        case 23:
            pErrLines = new String[2];
            pErrLines[0] = "To many '-' were detected ";
            pErrLines[1] = "in date / time input.";
            break;

        default:
            break;
        }  // end switch

        // return the error message array inclusive the error header message line
        if ( pErrMsg != null )
        {
            String[] pErrLinesMsg = new String[ pErrLines.length + 1 ];
            pErrLinesMsg[0] = new String ( sErrorHead + "." );	// dot separator for final output
            for ( int un = 0; un < pErrLines.length; un++ )
            {
                pErrLinesMsg[un + 1] = pErrLines[un];
            }
            pErrMsg[0] = pErrLinesMsg;
        }

        // disable dialogs if frame is undefined
        if ( ( fParentFrame == null ) || ( claSwiTo == null ) )
        {
            blDoModal = false;
        }

        // show dialog if requested
        if ( blDoModal )
        {
            // make up the dialog message
            // first construct the array
            Object mgLines[][] = new Object[1][];

            mgLines[0] = new Object[ pErrLines.length ];
            for ( int un = 0; un < pErrLines.length; un++ )
            {
                String mgOneLine[] = new String[1];
                mgOneLine[0] = pErrLines[un];
                mgLines[0][un] = mgOneLine;
            }

            String[] buttonNames = new String[1];
            // insert the acknowledge button !
            buttonNames[0] = new String ( "OK" );

            // Exceptions from building or showing the dialog are printed and not passed on, so a
            // failing dialog does not change the caller's return value.
            try
            {
                // create a popup dialog, which has to be modal
                MsgShowDlg showMsg = new MsgShowDlg( fParentFrame, claSwiTo, sErrorHead, mgLines[0], false, buttonNames, 28, null );

                showMsg.setModal( true );

                showMsg.show();
            }
            catch ( Exception nomem )
            {
                //tell the user about it
                System.out.println( "TimeFmtConv: Exception in showErrorMsgDialog = " + nomem.toString() + "." );
            }
        }  // end of if( blDoModal )

        // The lines are joined with no separator between them, since the message fragments carry
        // their own trailing spaces.
        String[] SHOWCONSOLE = new String[1];
        SHOWCONSOLE[0] = new String ( "" );
        for ( int un = 0; un < pErrLines.length; un++ )
        {
            SHOWCONSOLE[0] = SHOWCONSOLE[0] + pErrLines[un];
        }
        System.out.println ( "Acme Client: " + sErrorHead + " - " + SHOWCONSOLE[0] );
    }
    // end of showErrorMsgDialog() method

}
