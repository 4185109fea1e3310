/*
 * Decodes the video at the handler's path onto a GL texture and renders the first frame whose
 * presentation time is at or after the start time. run creates an external texture, wraps it in a
 * SurfaceTexture and Surface, sets up a MediaExtractor and a decoder for the first video track in
 * a CodecHolder, and registers a FrameListener that is handed the same resources. It then seeks,
 * feeds samples and polls output until a frame is rendered or none can be produced. In the
 * no-frame case it releases everything, clears the handler's bitmap and notifies a thread waiting
 * on the handler's lock. The GL calls need a current GL context on the calling thread.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class FrameExtractor implements Runnable
{

    public final OverlayHandler decoder;

    public final long startTimeUs;

    public FrameExtractor(OverlayHandler fd, long l)
    {
        decoder = fd;
        startTimeUs = l;
    }

    @Override
    public final void run()
    {

        OverlayHandler fd = decoder;
        long targetTimeUs = startTimeUs;
        // Starts at 1 and drops to 0 only on drain paths that end without a frame to show.
        int rendered = 1;
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int textureId = textures[0];
        // 36197 is GL_TEXTURE_EXTERNAL_OES
        GLES20.glBindTexture(36197, textureId);
        ActivityValidator.checkGlError();
        GLES20.glTexParameterf(36197, 10241, 9728F);
        GLES20.glTexParameterf(36197, 10240, 9729F);
        GLES20.glTexParameteri(36197, 10242, 33071);
        GLES20.glTexParameteri(36197, 10243, 33071);
        ActivityValidator.checkGlError();
        // The decoder draws into this Surface, and its frames reach the texture through the
        // SurfaceTexture.
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
        Surface surface = new Surface(surfaceTexture);
        String path = fd.videoPath;
        CodecHolder holder = new CodecHolder();
        holder.extractor = null;
        holder.codec = null;
        // A track index of -1 means no video track has been found yet.
        holder.trackIndex = -1;
        holder.endOfStream = false;
        holder.surface = surface;
        // With a null or empty path, or one FileUtils2.exists rejects, extractor stays null and
        // run goes straight to cleanup with result 0.
        if (path != null && !path.isEmpty() && FileUtils2.exists(path))

            try
            {
                holder.extractor = new MediaExtractor();
                holder.extractor.setDataSource(path);
                int trackCount = holder.extractor.getTrackCount();
                int j = 0;
                // Tracks are scanned in order and the first whose mime type starts with video/
                // wins; later video tracks are ignored.
                while (j < trackCount)
                {
                    String mime = holder.extractor.getTrackFormat(j).getString("mime");
                    if (mime != null && !mime.isEmpty() && mime.startsWith("video/"))
                    {
                        holder.trackIndex = j;
                        break;
                    }
                    j++;
                }

                int index = holder.trackIndex;
                if (index >= 0)
                {
                    holder.extractor.selectTrack(index);
                    MediaFormat format = holder.extractor.getTrackFormat(holder.trackIndex);
                    String mime = format.getString("mime");
                    if (mime != null && !mime.isEmpty())
                    {

                        try
                        {
                            holder.codec = MediaCodec.createDecoderByType(mime);
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }

                    }
                    // Configuring with a surface sends decoded frames to it rather than to
                    // readable buffers, which is why output buffers below are only released, with
                    // or without rendering.
                    holder.codec.configure(format, holder.surface, null, 0);
                    holder.codec.setVideoScalingMode(2);
                    holder.codec.start();

                }
            }


            catch (IOException e)
            {
                e.printStackTrace();
            }
            catch (Throwable throwable)
            {
                throwable.printStackTrace();
            }
        // The listener gets the texture, holder and surface this method set up, so the frame
        // callback works on the same objects.
        surfaceTexture.setOnFrameAvailableListener(new FrameListener(fd, surfaceTexture, textureId, holder, surface));

        int result;
        if (holder.extractor != null)
        {
            // Frames decoded after the seek that fall before targetTimeUs are released below
            // without rendering.
            holder.extractor.seekTo(targetTimeUs, 0);
            holder.endOfStream = false;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            MediaCodec.BufferInfo drainInfo = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            do
            {
                int outputIndex = -1;
                // Feed input until a decoded frame is ready or the input ends.
                if (!inputDone)
                    try
                    {
                        if (holder.codec != null && holder.codec.getInputBuffers() != null)
                        {
                            ByteBuffer[] inputBuffers = holder.codec.getInputBuffers();
                            do
                            {
                                if (holder.endOfStream)
                                    break;
                                // Waits up to 10000 microseconds for a free input buffer; if none
                                // is free, this pass skips to polling output.
                                int inputIndex = holder.codec.dequeueInputBuffer(10000L);
                                if (inputIndex >= 0)
                                {
                                    ByteBuffer buffer = inputBuffers[inputIndex];
                                    int sampleSize = holder.extractor.readSampleData(buffer, 0);
                                    long sampleTime = holder.extractor.getSampleTime();
                                    int sampleFlags = holder.extractor.getSampleFlags();
                                    // The non-short-circuit | makes advance run for every sample.
                                    // Example: a last 512-byte sample with advance returning false
                                    // is queued with size 512 and flag value 4 added.
                                    boolean endOfInput = !holder.extractor.advance() | sampleSize <= 0 | (sampleFlags & 4) > 0;
                                    // A negative size from readSampleData, meaning no sample is
                                    // left, becomes 0 so the end marker is queued as an empty
                                    // buffer.
                                    if (endOfInput && sampleSize < 0)
                                        sampleSize = 0;

                                    if (sampleSize > 0 || endOfInput)
                                    {
                                        // Flag value 4 is or-ed in whenever input has ended, so
                                        // the decoder is told even when the extractor's own flags
                                        // lack it.
                                        holder.codec.queueInputBuffer(inputIndex, 0, sampleSize, sampleTime, sampleFlags | (endOfInput ? 4 : 0));
                                    }
                                    if (endOfInput)
                                    {
                                        holder.endOfStream = true;
                                        inputDone = true;
                                        break;
                                    }
                                }
                                // Output is polled after each input attempt, and feeding stops
                                // as soon as a frame is ready.
                                outputIndex = holder.codec.dequeueOutputBuffer(info, 10000L);
                                if (outputIndex >= 0)
                                    break;
                            } while (true);
                        }
                    }
                    catch (MediaCodec.CryptoException e)
                    {
                        e.printStackTrace();
                    }
                    catch (Throwable throwable)
                    {
                        throwable.printStackTrace();
                    }
                // If feeding produced no frame, output is polled again, until a buffer arrives once
                // the input has ended; a failed poll reports no frame.
                if (outputIndex < 0)
                {
                    int drainIndex = -1;
                    if (holder.codec != null)
                    {
                        do
                        {
                            try
                            {
                                drainIndex = holder.codec.dequeueOutputBuffer(drainInfo, 10000L);
                            }
                            catch (Throwable throwable)
                            {
                                throwable.printStackTrace();
                                break;
                            }
                        } while (drainIndex < 0 && inputDone);
                    }
                    if (drainIndex >= 0)
                    {
                        // A late drain frame earlier than the target, or an empty buffer, is
                        // dropped; decoding goes on until the end of stream, else it counts as no
                        // frame. Otherwise it is rendered.
                        if (drainInfo.presentationTimeUs < targetTimeUs || drainInfo.size == 0)
                        {
                            holder.codec.releaseOutputBuffer(drainIndex, false);
                            // Example: with targetTimeUs 2000000 and input done, a drained frame
                            // at 1500000 without flag value 4 sets result 0, and continue jumps to
                            // the loop test, which keeps the outer loop going.
                            if (inputDone && (drainInfo.flags & 4) == 0)
                            {
                                result = 0;
                                continue;
                            }
                            // Reached when input is not yet done or the dropped buffer carries
                            // flag value 4; result then becomes 0 and the break leads to cleanup.
                            rendered = 0;
                        } else
                        {
                            holder.codec.releaseOutputBuffer(drainIndex, true);
                        }
                    } else
                    {
                        rendered = 0;
                    }
                    result = rendered;
                    // This break leaves the outer loop directly, skipping the loop test.
                    break;
                } else
                {
                    // Example: with target 1000000, a frame at 966666 is dropped and result 0
                    // makes the outer loop feed more input; a frame at 1000000 is rendered and
                    // result 1 ends the loop.
                    if (info.presentationTimeUs < targetTimeUs)
                    {
                        holder.codec.releaseOutputBuffer(outputIndex, false);
                        result = 0;
                    } else
                    {
                        holder.codec.releaseOutputBuffer(outputIndex, true);
                        result = 1;
                    }
                }
            } while (1 != result);
        } else
        {
            result = 0;
        }
        // Resources are released here only when no frame was rendered; otherwise they stay live
        // for the FrameListener that was given them.
        if (0 == result)
        {
            fd.frameBitmap = null;
            if (holder.codec != null)
                holder.codec.release();
            if (holder.extractor != null)
                holder.extractor.release();
            surface.release();
            surfaceTexture.release();
            GLES20.glDeleteTextures(1, textures, 0);

            // notify wakes a single thread waiting on fd.lock, which can then see frameBitmap set
            // to null.
            synchronized (fd.lock)
            {
                fd.lock.notify();
            }
        }
    }
}
