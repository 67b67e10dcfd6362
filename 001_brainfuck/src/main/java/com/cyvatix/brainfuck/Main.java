/*
 * Entry point; the frame's constructor does all setup and shows the window.
 */
package com.cyvatix.brainfuck;

public class Main {
	public static void main(String[] args) {
		new FrameMain();
	}
}
