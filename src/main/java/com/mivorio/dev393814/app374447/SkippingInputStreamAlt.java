package com.mivorio.dev393814.app374447;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Same loop as SkippingInputStream: a zero skip reads one byte, and end of stream returns the
 * count so far.
 */
final class SkippingInputStreamAlt extends FilterInputStream {
  public SkippingInputStreamAlt(InputStream inputStream) {
    super(inputStream);
  }

	@Override
  public final long skip(long byteCount) throws IOException {
      long skipped = 0;
      while (skipped < byteCount) {
          long newlySkipped = in.skip(byteCount - skipped);
          if (newlySkipped == 0) {
      	// nothing skipped: read one byte to tell end of stream from a stalled skip
      	if (read() == -1) 
                  return skipped;

      	newlySkipped = 1;
          }
          skipped += newlySkipped;
      }

      return skipped;
  }
}
