package com.cylaria.pub.mdfive;

class MD5State {
	byte[] buffer; // input buffer
	int[] count; // number of bits, low order first
	int[] state; // four 32-bit words from Internal State

	/**
	 * Copies element by element into fresh arrays, so the copy and the source change
	 * independently.
	 */
	public MD5State(MD5State from) {
		this();
		for (int i = 0; i < buffer.length; i++)
			buffer[i] = from.buffer[i];
		for (int i = 0; i < state.length; i++)
			state[i] = from.state[i];
		for (int i = 0; i < count.length; i++)
			count[i] = from.count[i];
	}

	public MD5State() {
		buffer = new byte[64];
		count = new int[2];
		state = new int[4];
		// this notation in hex is: 0x01 23 45 67; 0x89ab cdef;
		// 0xfe dc ba 98; 0x76 54 32 10
		state[0] = 0x67452301;
		state[1] = 0xEFCDAB89;
		state[2] = 0x98BADCFE;
		state[3] = 0x10325476;
		count[0] = count[1] = 0;
	}
}
