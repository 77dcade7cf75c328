package com.elvitro.tennews.rongIm;

/**
 * @Desc 聊天服务连接状态。
 */
public enum IMConnectStatus {
	/**
	 * 网络断开。
	 */
	INVALID_NETWORK,

	/**
	 * 无效Token。
	 */
	INVALID_TOKEN,

	/**
	 * 无效服务器。
	 */
	INVALID_SERVER,

	/**
	 * 连接中。
	 */
	CONNECTING,

	/**
	 * 已经连接。
	 */
	CONNECTED,

	/**
	 * 断开连接。
	 */
	DISCONNECTED,

	/**
	 * 在别处登陆。
	 */
	KICKED_OFFLINE
}
