/*
 * Four states of a SocketConnection; from suspended, the next connect waits before reopening.
 */
package com.soldelor.messenger.connection;

public enum ConnectionStage {
	TcpConnectionStageIdle, TcpConnectionStageConnecting, TcpConnectionStageConnected, TcpConnectionStageSuspended
}
