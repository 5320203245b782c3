/*
 * Swing timer callback that mirrors a DownloadThread into an UpdateDialog: each tick updates the
 * progress bar and rewrites the last log line, and once the thread has ended it either reports
 * success and exits the JVM or reports failure and re-enables OK.
 */
package app.state;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DownloadProgressListener implements ActionListener {
  private DownloadThread download;
  private UpdateDialog dialog;

  DownloadProgressListener(UpdateDialog dialog, DownloadThread download) {
    this.dialog = dialog;
    this.download = download;
  }

  public final void actionPerformed(ActionEvent e) {
    dialog.progressBar.setValue(download.getDownloadedBytes());

    int total = download.getTotalSize()/1024;
    int done = download.getDownloadedBytes()/1024;

    // entferne letzte zeile
    String log = dialog.logArea.getText();
    // Cuts off the final newline-terminated line so the progress line replaces it; for "a\nb\n",
    // lastIndexOf("\n", 2) is 1, which keeps "a\n".
    log = log.substring(0, log.lastIndexOf("\n", log.length()-2)+1);
    dialog.logArea.setText(log + "downloaded " + done + " kB of " + total + " kB" + "\n");
    // the download thread ends once the installer has finished
    if (!download.isAlive() && download.getDownloadedBytes() >= download.getTotalSize()) {
      dialog.progressTimer.stop();
      dialog.appendLog("downloaded and installed new version");
      dialog.appendLog("restart smartControl for the changes to take effect");
      dialog.okButton.setEnabled(true);
      try {
        Thread.sleep(1500);
      } catch (InterruptedException e1) {
      }

      System.exit(0);
    } else if (!download.isAlive()) {
      dialog.progressTimer.stop();
      dialog.appendLog("the update could not be downloaded");
      dialog.okButton.setEnabled(true);
    }
  }
}
