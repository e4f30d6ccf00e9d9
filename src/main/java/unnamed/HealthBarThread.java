/*
 * Daemon thread that checks HealthBar.health once a second and redraws the bar only when the value
 * has changed since the last draw.
 */
package unnamed;

import java.awt.Graphics;

public class HealthBarThread extends Thread
{
  public final HealthBar healthBar;

  public HealthBarThread(HealthBar healthBar) 
  {
    this.healthBar = healthBar;
    this.setDaemon(true);
  }
    
  public final void run()
  {
    float lastHealth = healthBar.health;
    
    while(true)
    {
      try
      {
        Thread.sleep(1000);
      }
      catch(Exception e)
      { }
           
      if(healthBar.health == lastHealth)
        continue;
         
      lastHealth = healthBar.health;
            
      int lowerBound = 0;

      int xHPOffset = 168;
      int yHPOffset = 459;

      int fillHeight = 45;

      // The healthy slice is centred on pixel 87 + 168 = 255. At health 0.5, lowerBound and x are
      // 168 - 84 = 84 and width is 168, so source columns 84 to 252 go to 171 to 339; at 1.0 it
      // covers the full 336 columns.
      lowerBound = (xHPOffset - (int)(lastHealth * xHPOffset));

      int yUpperBound = (yHPOffset + fillHeight);
      int x = (xHPOffset - (int)((lastHealth * xHPOffset)));
      int width = 2 * (int)(lastHealth * xHPOffset);

      // Holding the canvas lock keeps the draw and the swap together against other code that locks
      // the same canvas.
      synchronized(healthBar.canvas) 
      {
        Graphics g = healthBar.canvas.getBackBuffer().getGraphics();
            
        // The low-health image first covers the whole 336-pixel bar, and the healthy slice is then
        // drawn over it.
        g.drawImage(healthBar.lowHpImage, 87, yHPOffset,
                          87+336,yUpperBound,
                              0, 0, 336, fillHeight, null);
        
        g.drawImage(healthBar.hpImage,x+87,yHPOffset,x+87+width,yUpperBound,
                        lowerBound, 0, lowerBound+width, fillHeight,null);
            
        g.dispose();
        healthBar.canvas.swapBuffers();
      }              
    }       
  }
}

// end of file
