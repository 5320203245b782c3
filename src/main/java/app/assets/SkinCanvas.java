/*
 * Shows a phone skin image with clickable keys. The constructor loads and waits for the skin named
 * by the phone. setScale sizes the component and builds scaled keys, which hotspotAt searches to
 * highlight a hit and start a one-second flash timer. pressHotspot sends the chosen key's event.
 * sleep clears the highlight unless the first mouse listener, a LongPressDetector, reports it
 * still active. Without a skin, only the size is managed: the phone or remote screen size plus 30,
 * scaled.
 */
package app.assets;

import com.tornebex.smartcontrol.viewer.application.AppConfig;
import com.tornebex.smartcontrol.viewer.application.ViewerFrame;
import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.JComponent;
import javax.swing.Timer;

public final class SkinCanvas extends JComponent 
{
  private ViewerFrame application;
	
  private Image skinImage = null;
  
  /**
   * The original keys. scaledHotspots has the same length and starts as a copy sharing these
   * elements. setScale replaces it, and hit tests and drawing use only the scaled keys.
   */
  private PhoneKey[] hotspots;
  private PhoneKey[] scaledHotspots;
  private int skinWidth, skinHeight;
    
  PhoneKey selectedHotspot = null;
  
  private MediaTracker mediaTracker;
  private AppConfig config; 
   
  Timer flashTimer;
  
  /**
   * True only when the phone names a skin and its image loaded without error.
   */
  private boolean skinLoaded;
  
  LongPressDetector mouseListener;
  
  public SkinCanvas(ViewerFrame parent) 
  {
	application = parent;
    config = application.getConfig(); 	
    
    hotspots = parent.getPhone().getKeys();
    scaledHotspots = new PhoneKey[hotspots.length];
    System.arraycopy(hotspots, 0, scaledHotspots, 0, hotspots.length);
    
    mediaTracker = new MediaTracker(this);
    
	String skinImageFile = parent.getPhone().getSkinName();

	skinLoaded = skinImageFile != null;

	if (skinLoaded)
	{    
      try
      {
        skinImage = parent.loadImage(skinImageFile);        
      } catch (Exception e)
      {
	   e.printStackTrace();
      }
      skinLoaded = skinImage != null;
         
      mediaTracker.addImage(skinImage, 1);
      
   	  try
   	  {
   	    mediaTracker.waitForID(1);
   	  } catch (InterruptedException e)
   	  {
   	  }
	}
  }
  
  /**
   * Converts pressTime into units of 100 with a minimum of 1. Example: 250 gives 2 and 50 gives 1.
   * It then stops the tools.
   */
  public final void pressHotspot(PhoneKey hotspot, int pressTime)
  {
    if(hotspot != null)
    {
      byte delay = (byte)(pressTime / 100);
      if(delay < 1) delay = 1;
      
      application.sendEvent(hotspot.getLabel(), hotspot.getIndex(), hotspot.getKind(), false, delay);
      this.application.stopTools();
    }
  }
  
  /**
   * The first match in array order wins. A running flash timer is stopped and replaced, so the
   * highlight lasts a full second from the latest hit.
   */
  public final PhoneKey hotspotAt(int x, int y)
  {
    int i;
    
    for(i = 0; i < scaledHotspots.length; i++)
    {
	  if(scaledHotspots[i].contains(x, y))
	  {
		selectedHotspot = scaledHotspots[i];
		
		repaint();
		
		if(this.flashTimer != null) this.flashTimer.stop();
		  
	    flashTimer = new Timer(1000, new PanelActionListener(this));
        flashTimer.start();
        
        return scaledHotspots[i];
	  }
    }
        
    return null;
  }
  
  /**
   * Skin active?
   */  
  public final boolean isSkinLoaded()
  {	 
	 return this.skinLoaded; 
  }
  
  /**
   * Rescale 
   */
  public final void setScale(int scale)
  {
	if(skinLoaded)
	{  
      skinWidth = (int)((double)skinImage.getWidth(this) * ((double)scale/100.0));
      skinHeight = (int)((double)skinImage.getHeight(this) * ((double)scale/100.0));
      
      // At 100 the original keys are restored; at any other value each key is replaced by its
      // scaled result.
      if(scale == 100)
      {
    	 System.arraycopy(hotspots, 0, scaledHotspots, 0, hotspots.length);
      }       
      else
      {
    	  for(int i = 0; i < hotspots.length; i++)
    	  {
    		  scaledHotspots[i] = hotspots[i].scale(scale);
    	  }
      }
        
      setSize(skinWidth, skinHeight);
	}
    else
    {
      if(!this.application.getMonitor().isConnected())
      {
        // Adds 30 before scaling. Example: width 480 at 50 gives 255.
        setSize((int)((application.getPhone().getWidth() + 30) * ((double)scale/100.0)), (int)((application.getPhone().getHeight() + 30) * ((double)scale/100.0)));
      }
      else
      {
        setSize((int)((application.getMonitor().protocol.getScreenWidth() + 30) * ((double) scale / 100.0)), 
    		    (int)((application.getMonitor().protocol.getScreenHeight() + 30) * ((double) scale / 100.0)));
      }
    }
  }

  public final void paintComponent(Graphics g) 
  {	
    super.paintComponent(g);	

    if(skinLoaded) 
    {
      g.drawImage(skinImage, 0, 0, skinWidth, skinHeight, this);
             
      if(this.config.isShowKeyBoundaries())
      {
        g.setColor(Color.RED);
        for(int i = 0; i < scaledHotspots.length; i++)
        {
          // Drawn in the order 1→2→4→3→1, which traces the outline without crossing between
          // corners 2 and 3.
          g.drawLine(scaledHotspots[i].getX1(), scaledHotspots[i].getY1(), scaledHotspots[i].getX2(), scaledHotspots[i].getY2());
          g.drawLine(scaledHotspots[i].getX2(), scaledHotspots[i].getY2(), scaledHotspots[i].getX4(), scaledHotspots[i].getY4());
          g.drawLine(scaledHotspots[i].getX4(), scaledHotspots[i].getY4(), scaledHotspots[i].getX3(), scaledHotspots[i].getY3());
          g.drawLine(scaledHotspots[i].getX3(), scaledHotspots[i].getY3(), scaledHotspots[i].getX1(), scaledHotspots[i].getY1());
        }
      }

      if(this.config.isHighlightPressedKeys() && selectedHotspot != null)
	  {
        // The polygon uses the same corner order as the outlines, filled in translucent red.
        int[] px = {selectedHotspot.getX1(), selectedHotspot.getX2(), selectedHotspot.getX4(), selectedHotspot.getX3()};
        int[] py = {selectedHotspot.getY1(), selectedHotspot.getY2(), selectedHotspot.getY4(), selectedHotspot.getY3()};

        g.setColor(new Color(255, 0, 0, 120));
        g.fillPolygon(px, py, 4);
        g.setColor(Color.RED);
	  }
    }
  }

  /**
   * Flash timer tick: clears the highlighted hotspot unless the mouse
   * listener still reports it active, in which case the timer restarts.
   */
  void sleep()
  {
    flashTimer.stop();

    // Caches the first mouse listener, but only if it is a LongPressDetector.
    if(mouseListener == null)
    {
      if(getMouseListeners()[0] instanceof LongPressDetector)
      {
        mouseListener = (LongPressDetector)getMouseListeners()[0];
      }
      else
      {
        System.out.println("error, PhoneCanvas needs an instance of MouseCoordinatesListener!");
      }
    }

    if(!mouseListener.isActive())
    {
      selectedHotspot = null;
    }
    else
    {
      flashTimer.start();
    }

    repaint();
  }
}
