/*
 * File chooser filter that accepts only directories and gives a null description.
 */
package files;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class DirectoryFilter extends FileFilter
{
  public final boolean accept(File file)
  {
    return file.isDirectory();
  }

  public final String getDescription()
  {
    return null;
  }
}
