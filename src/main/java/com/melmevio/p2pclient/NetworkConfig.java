package com.melmevio.p2pclient;

/** a type of the P2P library's calls (see P2pClient) */
public class NetworkConfig {
}
