/*
 * Checked exception with no fields or custom constructors, just Exception's defaults.
 */
package com.caltenor.crono.stats.exceptions;

public class GoogleAnalyticsNotDefinedException
		extends
			Exception
{

}
