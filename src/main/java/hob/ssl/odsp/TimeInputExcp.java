package hob.ssl.odsp;

/**
 * signals an invalid time or date input, 'nErrVal' holds the error value
 *
 */
public final class TimeInputExcp extends Exception {
	
	int nErrVal;
	
	/**
	 * No message is passed to Exception, so getMessage() returns null and the caller must read
	 * nErrVal.
	 */
	public TimeInputExcp(int nErrVal)		{ this.nErrVal = nErrVal; };
}
