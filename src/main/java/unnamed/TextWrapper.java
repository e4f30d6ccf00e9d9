package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ArrayList;

public class TextWrapper {

    public FontMetrics fm;

    /**
     * Constructs a TextWrapper for the given font backed by the given component.
     * @param c	The component used to determine text metrics
     * @param font The font to measure the text with
     */
    public TextWrapper(Component c, Font font) {
    	this.fm = c.getFontMetrics( font );
    }

    /**
	* Wraps text at <i>lw</i> pixels. Breaks when encountering a newline character \n, \r, \f. 
	* If <i>s</i> is not wider than <i>lw</i> and contains no space or line break, <i>s</i> is returned immediately.
	* @param s		The string to wrap.
	* @param lw		The length in pixels at which to wrap.
	* @return		The ArrayList with the parts of the text.
    */
    public final ArrayList wrap(String s, int lw) {
		s = s.trim(); // Leerzeichen am Anfang und Ende entfernen
		int split = 0;
		ArrayList lines = new ArrayList();

		// Short string, split only if newline was found.
		if( !(this.fm.stringWidth(s) > lw) & !this.hasBreakFrom( s, 0 ) ) {
		    lines.add(s);
		    return lines;
		}
		
		// No line break found, just split at given points.
		if( !hasBreakFrom( s, 0 ) ) 
		    return breakByWidth( s, lw );
		
		// For each char in string
		for( int i=0; i<s.length(); i++) {
		    if(isLineBreak(s, i)) {
		    	lines.add( s.substring( split, i ) ); 
		    	// \r\n is one line break
		    	if( s.startsWith( "\r\n", i ) ) i++;
		    	split = i+1;
		    } 
	
		    if( isSpace( s, i ) && hasBreakFrom( s, i+1 ) ) 
		    	if (measureRange( s, split, indexOfBreak(s, i+1) ) > lw) {
		    		lines.add( s.substring( split, i ) );
		    		split = i+1;
		    	}
	
		    if( isSpace( s, i ) && !hasBreakFrom( s, i+1 )) {
		    	if( measureFrom( s, split ) > lw ) {
		    		lines.add( s.substring( split, i) );
					lines.add( s.substring( i+1 ) );
					break;
				}
		    }
		    
			if( !isSpace( s, i ) && !hasBreakFrom( s, i+1 )) 
		    	if( i == s.length()-1 )  
		    		lines.add( s.substring( split ) );
		}
		return lines;
    }
    
    /**
     * Breaks some part of the string by width in pixels
     * @param s		The string to break
     * @param width	The length in pixels at which to break (wrap) the string.
     */
    private final ArrayList breakByWidth(String s, int width) {
		ArrayList lines = new ArrayList();
		int split = 0;
		
		for( int i = 0; i < s.length(); i++ ) {
		    if ( measureRange( s, split, i+1 ) > width ) {
		    	lines.add( s.substring( split, i ) );
		    	split = i;
		    }
		    // the last part keeps its final character
		    if ( i == s.length() - 1 )
		    	lines.add( s.substring( split ) );
		}
		
		return lines;
    }
    
	private final int measureRange(String s, int i, int i2) {
		return this.fm.stringWidth( s.substring( i, i2 ) );
	}

	private final int measureFrom(String s, int i) {
	    return this.fm.stringWidth( s.substring( i ) );
	}

	private final boolean isSpace( String s, int i ) { 
	    return s.charAt( i ) == ' ';
	}
	
	private final boolean isLineBreak( String s, int i ) {
	    return s.charAt( i ) == '\n' || s.charAt( i ) == '\r' || s.charAt( i ) == '\f';  
	}

	private final boolean hasBreakFrom( String s, int ii ) {
	    for( int  i = ii; i < s.length(); i++ ) {
		    if( isSpace( s, i ) ) return true;
		    if( isLineBreak( s, i ) ) return true;
	    }
	    return false;
	}

	private final int indexOfBreak( String s, int ii ) { 
	    for ( int i = ii; i < s.length(); i++ ) {
		    if( isSpace( s, i ) ) return i;
		    if( isLineBreak( s, i ) ) return i;
	    }
		return -1;
	}
}
