/*
 * Runnable that shows its stored message as a short toast, using the RssService as the context.
 */
package com.mivorio.dev393814.app374447;

import android.widget.Toast;

final class ToastMessageTask implements Runnable {
  final RssService service;
  
  public ToastMessageTask(RssService aService, String aMessage) {
    this.service = aService;
    this.message = aMessage;
  }
  
  String message;
  

  @Override
  public final void run() {
      Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
  }
}
