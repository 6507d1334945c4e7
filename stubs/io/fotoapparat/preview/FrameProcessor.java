// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.preview;

/**
 * Receives each preview frame, on the camera's frame thread.
 */
public interface FrameProcessor
{
	void process(Frame frame);
}
