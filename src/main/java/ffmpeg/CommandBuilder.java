package ffmpeg;

/**
 * The FFmpeg command line that re-encodes a picked video before upload: the shorter side is
 * scaled down to 720 (keeping the aspect ratio, sides even) at the given video bitrate in kbps.
 */
public class CommandBuilder {

    public static String[] getCompressCommand(String input, int bitrateKbps, int width, int height, String output) {
        int targetWidth;
        int targetHeight;
        if (width <= height) {
            targetWidth = 720;
            targetHeight = height * 720 / width / 2 * 2;
        } else {
            targetHeight = 720;
            targetWidth = width * 720 / height / 2 * 2;
        }
        return new String[]{"ffmpeg", "-y", "-i", input,
                "-b:v", bitrateKbps + "k",
                "-s", targetWidth + "x" + targetHeight,
                "-c:v", "libx264", "-preset", "ultrafast",
                "-c:a", "copy",
                output};
    }
}
