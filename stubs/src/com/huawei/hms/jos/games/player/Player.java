// Stand-in for Huawei HMS (no registry here serves it): the signed-in player.
package com.huawei.hms.jos.games.player;

public class Player {
	private final String playerId;
	private final int level;
	private final String playerSign;
	private final String signTs;

	public Player(String playerId, int level, String playerSign, String signTs) {
		this.playerId = playerId;
		this.level = level;
		this.playerSign = playerSign;
		this.signTs = signTs;
	}

	public String getPlayerId() {
		return playerId;
	}

	public int getLevel() {
		return level;
	}

	public String getPlayerSign() {
		return playerSign;
	}

	public String getSignTs() {
		return signTs;
	}

	@Override
	public String toString() {
		return "Player [playerId=" + playerId + ", level=" + level + ", signTs=" + signTs + "]";
	}
}
