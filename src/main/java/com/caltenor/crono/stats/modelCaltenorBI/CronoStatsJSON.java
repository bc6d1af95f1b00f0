/*
 * Wrapper holding one CronoStatsStats in a private field, unlike its Serializable siblings.
 */
package com.caltenor.crono.stats.modelCaltenorBI;

public class CronoStatsJSON {

	private CronoStatsStats stats;

	public CronoStatsStats getStats() {
		return stats;
	}

	public void setStats(CronoStatsStats stats) {
		this.stats = stats;
	}
}
