package app.log;

/**
 * Stateless wrapper that writes every level, including debug, to standard output with no filtering
 * or level prefix.
 */
public final class Logger
{

	//--------------------------------------------------------------------------
	/**
	 * Returns a new logger instance on every call.
	 */

	public static synchronized Logger getInstance()
	{
		return new Logger();
	}

	//--------------------------------------------------------------------------
	/**
	 * Logs f.i. important status changes and user actions that take place.
	 */

	public final synchronized void logInfo(String message)
	{
		System.out.println(message);
	}

	//--------------------------------------------------------------------------
	/**
	 * Logs a debug message to console.
	 */

	public final synchronized void logDebug(String message)
	{
		System.out.println(message);
	}

	//--------------------------------------------------------------------------
	/**
	 * Logs a warning to console.
	 */

	public final synchronized void logWarning(String message)
	{
		System.out.println(message);
	}

	//--------------------------------------------------------------------------
	/**
	 * Logs a message and prints out the stacktrace of the given exception.
	 */

	public final synchronized void logInfoWithStackTrace(String message, Exception exception)
	{
		// The message goes to System.out and the stack trace to System.err, so on a console the
		// two can interleave with other output.
		System.out.println(message);
		// A null exception throws NullPointerException here, after the message has already been
		// printed.
		exception.printStackTrace();
	}

	//--------------------------------------------------------------------------
	/**
	 * Logs an error to console.
	 */

	public final synchronized void logError(String message)
	{
		System.out.println(message);
	}

	//--------------------------------------------------------------------------
	/**
	 * Prints out a message with no loglevel (always logs).
	 */

	public final synchronized void logMessage(String message)
	{
		System.out.println(message);
	}

	//--------------------------------------------------------------------------
	/**
	 * Logs a message and prints the stacktrace of the given exception.
	 */

	public final synchronized void logDebugWithStackTrace(String message, Exception exception)
	{
		// Same as logInfoWithStackTrace: the message goes to standard output and the trace to
		// standard error, with no debug filtering.
		System.out.println(message);
		exception.printStackTrace();
	}
}
