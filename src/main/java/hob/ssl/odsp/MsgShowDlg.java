/*
 * Shows a modal dialog with lines of message text, an optional icon and a row of buttons, and
 * reports the user's choice through element 0 of a caller-supplied int array. The constructor
 * turns the message array into labels: String[] entries become text lines and Dimension entries
 * add vertical space. It also builds the buttons from a text array. On the first addNotify,
 * setComponentsPositions computes the layout and content size, the window insets are then added,
 * and the dialog is centered on its parent. A button click or Enter stores that button's 1-based
 * index, Escape or closing the window stores 0, and each of these hides the dialog; Left and Right
 * move focus between buttons.
 */
package hob.ssl.odsp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class MsgShowDlg extends JDialog implements ActionListener, KeyListener, WindowListener {
/**
 * Guards addNotify so that layout and inset growth are applied only on the first call.
 */
boolean frameSizeAdjusted = false;
JLabel JLblIcon;
ImageIcon icoImageIcon;
JLabel[] plblTxtArray;
JButton[] pbtnBtnArray;
BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
Frame fParentFrame;
SwitchTo claFSwiTo;
/**
 * Caller-owned result slot: element 0 becomes 0 for close or Escape, or the 1-based index of the
 * pressed button; it may be null.
 */
int[] pnUsrDecs;
/**
 * String[] entries whose first element is non-null become text lines; Dimension entries add their
 * height as vertical gap, and the width of a Dimension after the last text line indents the button
 * row.
 */
Object[] pobjMsg;
int nTxtLeftPos;
int nMsgStrNmb;
String[] pszTexts;
int nStrMaxLen;
int nButtonNmb;

/**
 * A null title or null message gets a default; the default message also forces icon 28. A negative
 * nIco means no icon, and the icon label is added only if SwitchTo returns an image.
 */
public MsgShowDlg(Frame f, SwitchTo sw, String s, Object[] apobjMsg, boolean bBoldFont, String[] aszBtnTextArray, int nIco, int[] anUsrDecs) {
    super(f);
    fParentFrame = f;
    claFSwiTo=sw;
    pnUsrDecs=anUsrDecs;
    if(s==null) {
        s = new String("Security Manager Message");
    }
    setTitle(s);
    setModal(true);
    setResizable(false);
    getContentPane().setLayout(null);
    // Provisional size only; setComponentsPositions replaces it in addNotify.
    setSize(120, 100);
    // Goes through the overridden setVisible; buttons do not exist yet, so its focus request is
    // skipped.
    setVisible(false);
    pobjMsg=apobjMsg;
    if(pobjMsg==null) {
        pobjMsg=new Object[2];
        String[][] as=new String[2][];
        as[0]=new String[1]; as[1]=new String[1];
        as[0][0]=new String("Security Manager failed !");
        as[1][0]=new String("Undefined error: SNAFU.");
        pobjMsg[0]=as[0];
        pobjMsg[1]=as[1];
        nIco=28;
    }
    JLblIcon=null;
    icoImageIcon=null;
    if(nIco>=0) {
        icoImageIcon=claFSwiTo.getHLSecuIcon(nIco);
        if(icoImageIcon!=null) {
            JLblIcon=new JLabel(icoImageIcon);
            getContentPane().add(JLblIcon);
        }
    }
    nMsgStrNmb=0;
    // String[] entries with a null first element are not counted and produce no line.
    for(int i=0; i<pobjMsg.length; i++) {
        if((pobjMsg[i]instanceof String[])&&(((String[])pobjMsg[i])[0]!=null)) {
            nMsgStrNmb++;
        }
    }
    // Also falls back to the default text when the message holds no String[] entry with a text,
    // so at least one line is laid out.
    if(nMsgStrNmb<=0) {
        pobjMsg=new Object[2];
        String[][] as=new String[2][];
        as[0]=new String[1]; as[1]=new String[1];
        as[0][0]=new String("Security Manager failed !");
        as[1][0]=new String("Undefined error: SNAFU.");
        pobjMsg[0]=as[0];
        pobjMsg[1]=as[1];
        nMsgStrNmb=2;
    }
    pszTexts=new String[nMsgStrNmb];
    int n=0;
    nStrMaxLen=0;
    for(int i=0; i<pobjMsg.length; i++) {
        // The n<nMsgStrNmb check keeps copying within the counted array.
        if((pobjMsg[i]instanceof String[])&&(n<nMsgStrNmb)) {
            String[] as=(String[])pobjMsg[i];
            if(as[0]!=null) {
                pszTexts[n]=new String(as[0]);
                int len=pszTexts[n].length();
                if(len>nStrMaxLen) {
                    nStrMaxLen=len;
                }
                n++;
            }
        }
    }
    nMsgStrNmb=n;
    plblTxtArray=new JLabel[nMsgStrNmb];
    for(int i=0; i<nMsgStrNmb; i++) {
        plblTxtArray[i]=new JLabel();
        plblTxtArray[i].setRequestFocusEnabled(false);
        plblTxtArray[i].setText(pszTexts[i]);
        getContentPane().add(plblTxtArray[i]);
        plblTxtArray[i].setForeground(Color.black);
        if(bBoldFont) {
            plblTxtArray[i].setFont(new Font("Dialog", Font.BOLD, 12));
        } else {
            plblTxtArray[i].setFont(new Font("Dialog", Font.PLAIN, 12));
        }
    }
    if(aszBtnTextArray==null) {
        aszBtnTextArray=new String[1];
        aszBtnTextArray[0]=new String("OK");
    }
    nButtonNmb=0;
    // Counting stops at the first null text, so {"Yes", null, "No"} yields only one button.
    for(int i=0; (i<aszBtnTextArray.length)&&(aszBtnTextArray[i]!=null); i++) {
        nButtonNmb++;
    }
    if(nButtonNmb<=0) {
        aszBtnTextArray=new String[1];
        aszBtnTextArray[0]=new String("OK");
        nButtonNmb=1;
    }
    pbtnBtnArray=new JButton[nButtonNmb];
    for(int i=0; i<nButtonNmb; i++) {
        pbtnBtnArray[i]=new JButton();
        pbtnBtnArray[i].setHorizontalTextPosition(SwingConstants.CENTER);
        pbtnBtnArray[i].setText(aszBtnTextArray[i]);
        pbtnBtnArray[i].setActionCommand(aszBtnTextArray[i]);
        pbtnBtnArray[i].setBorder(bevelBorder1);
        getContentPane().add(pbtnBtnArray[i]);
        pbtnBtnArray[i].setForeground(Color.black);
        pbtnBtnArray[i].setFont(new Font("Dialog", Font.BOLD, 12));
    }
    addWindowListener(this);
    for(int i=0; i<nButtonNmb; i++) {
        pbtnBtnArray[i].addActionListener(this);
    }
    for(int i=0; i<nButtonNmb; i++) {
        pbtnBtnArray[i].addKeyListener(this);
    }
}

/**
 * When showing, centers on the parent's bounds and gives the first button focus before the dialog
 * becomes visible.
 */
public void setVisible(boolean b) {
    if(b) {
        Rectangle r = getParent().getBounds();
        Dimension d = getSize();
        setLocation(r.x+(r.width-d.width)/2, r.y+(r.height-d.height)/2);
    }
    if(pbtnBtnArray!=null) {
        pbtnBtnArray[0].requestFocus();
    }
    super.setVisible(b);
}

/**
 * The size read before super.addNotify is the content size from the layout; once the peer exists
 * the insets are known and are added to it.
 */
public void addNotify() {
    if(!frameSizeAdjusted) {
        setComponentsPositions();
    }
    Dimension d = getSize();
    super.addNotify();
    if(pbtnBtnArray!=null) {
        pbtnBtnArray[0].requestFocus();
    }
    if(frameSizeAdjusted) {
        return;
    }
    frameSizeAdjusted = true;
    Insets insets = getInsets();
    setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
    SwitchTo.centerCompToComp(this, fParentFrame);
}

/**
 * Sizes and places the icon, lines and buttons. Text starts at x 15, or at 30 plus the icon width
 * when an icon label exists.
 */
void setComponentsPositions() {
    int w;
    int nIcoTop=0;
    int nIcoBottom=0;
    nTxtLeftPos=15;
    if(icoImageIcon!=null) {
        int nIcoHgt=icoImageIcon.getIconHeight();
        int nIcoWdt=icoImageIcon.getIconWidth();
        nIcoTop=0;
        if(JLblIcon!=null) {
            nIcoTop=12;
            JLblIcon.setBounds(15, nIcoTop,
                 nIcoWdt, nIcoHgt);
            nTxtLeftPos=30+nIcoWdt;
        }
        nIcoBottom=nIcoHgt+nIcoTop;
    }
    int nTxMsgWdt=0;
    w=0;
    if(plblTxtArray!=null) {
        Font fnt=plblTxtArray[0].getFont();
        FontMetrics fm=getFontMetrics(fnt);
        for(int i=0; i<nMsgStrNmb; i++) {
            w=fm.stringWidth(pszTexts[i]);
            if(w>nTxMsgWdt) {
                nTxMsgWdt=w;
            }
        }
        // widen the measured text: by 1/4 for bold, by 1/8 otherwise
        if(fnt.isBold()) {
            w=nTxMsgWdt*5;
            nTxMsgWdt=w>>>2;
        } else {
            w=nTxMsgWdt>>>3;
            nTxMsgWdt += w;
        }
        // Example: a widest line of 200 px becomes 260 when bold (250+10) and 235 when plain
        // (225+10).
        nTxMsgWdt += 10;
    }
    int nDlgWdt=nTxtLeftPos+nTxMsgWdt;
    int nBtnWidth=0;
    int nAllBtnWidth=0;
    w=0;
    if(pbtnBtnArray!=null) {
        FontMetrics fm=getFontMetrics(pbtnBtnArray[0].getFont());
        for(int i=0; i<nButtonNmb; i++) {
            w=fm.stringWidth(pbtnBtnArray[i].getText());
            if(w>nBtnWidth) {
                nBtnWidth=w;
            }
        }
        // Button width is the widest text times 5/4 plus 10, so 40 px gives 60; the row total adds
        // 20 px per gap plus 60 px of side margins.
        w=nBtnWidth*5;
        nBtnWidth=w>>>2;
        nBtnWidth += 10;
        w=0;
        int fi=nBtnWidth*nButtonNmb;
        if(nButtonNmb>1) {
            w=(nButtonNmb-1)*20;
        }
        w += 60;
        nAllBtnWidth=fi+w;
    }
    // Wider buttons widen the dialog with 20 px gaps; otherwise the gap is 20 plus 1/8 of the
    // spare width, so 300 against 200 gives 32. A single button has no gap.
    int nSpaceBtw=0;
    if(nAllBtnWidth>nDlgWdt) {
        nDlgWdt=nAllBtnWidth;
        nSpaceBtw=20;
    } else {
        w=nDlgWdt-nAllBtnWidth;
        w=w>>>3;
        nSpaceBtw=20+w;
    }
    if(nButtonNmb<=1) {
        nSpaceBtw=0;
    }
    // Holds each line's y; the extra last slot is the y of the button row.
    int[] anTextYs=new int[nMsgStrNmb+1];
    int nDlgHgt=0;
    int nSpaceWdt=0;
    // Lines start at y 10 and step 20 px.
    int nCurY=10;
    int nStrMsg=0;
    // String[] entries are text lines, Dimension entries add extra space
    for(int i=0; i<pobjMsg.length; i++) {
        if(pobjMsg[i]instanceof String[]) {
            if(nStrMsg<nMsgStrNmb) {
                anTextYs[nStrMsg]=nCurY;
            }
            nSpaceWdt=0;
            nCurY += 20;
            nStrMsg++;
        }
        if(pobjMsg[i]instanceof Dimension) {
            Dimension dim=(Dimension)pobjMsg[i];
            nCurY += dim.height;
            nSpaceWdt=dim.width;
        }
    }
    // Keeps the button row at least 10 px below the icon.
    if(JLblIcon!=null) {
        w=nIcoBottom+10;
        if(nCurY<w) {
            nCurY=w;
        }
    }
    nCurY += 12;
    anTextYs[nMsgStrNmb]=nCurY;
    // Height is the button row y plus the 28 px button height plus a 10 px bottom margin.
    nDlgHgt=nCurY+28+10;
    setSize(nDlgWdt, nDlgHgt);
    for(int i=0; i<nMsgStrNmb; i++) {
        plblTxtArray[i].setBounds(nTxtLeftPos, anTextYs[i],
             nTxMsgWdt, 20);
    }
    int nFootWdt=nBtnWidth*nButtonNmb;
    if(nButtonNmb>1) {
        nFootWdt += (nButtonNmb-1)*nSpaceBtw;
    }
    // Width left after the buttons, gaps and the two 30 px margins.
    int nFoot2Dlg=nDlgWdt-nFootWdt-60;
    int nX2DlgBtn=30;
    if(nSpaceWdt>nFoot2Dlg) {
        nSpaceWdt=nFoot2Dlg;
    }
    // spread a quarter of the free width over the buttons
    int nFree2Balance=nFoot2Dlg-nSpaceWdt;
    nFree2Balance=nFree2Balance>>>2;
    if(nFree2Balance>0) {
        nFree2Balance=nFree2Balance/nButtonNmb;
        nBtnWidth += nFree2Balance;
        nFoot2Dlg -= (nFree2Balance*nButtonNmb);
    }
    // A Dimension width fixes the row's left indent; otherwise the remaining free width is split
    // to center the row.
    if(nSpaceWdt>0) {
        nX2DlgBtn += nSpaceWdt;
    } else {
        nX2DlgBtn += (nFoot2Dlg>>1);
    }
    int nLnCurYDlg=anTextYs[nMsgStrNmb];
    for(int i=0; i<nButtonNmb; i++) {
        pbtnBtnArray[i].setBounds(nX2DlgBtn, nLnCurYDlg,
             nBtnWidth, 28);
        nX2DlgBtn += nBtnWidth+nSpaceBtw;
    }
}

public void windowActivated(WindowEvent e) { }

public void windowClosed(WindowEvent e) { }

public void windowDeactivated(WindowEvent e) { }

public void windowDeiconified(WindowEvent e) { }

public void windowIconified(WindowEvent e) { }

public void windowOpened(WindowEvent e) { }

/**
 * Only closing of this dialog itself is handled.
 */
public void windowClosing(WindowEvent e) {
    Object object = e.getSource();
    if(object==this) {
        MsgShowDlg_windowClosing(e);
    }
}

/**
 * Closing the window counts as result 0.
 */
void MsgShowDlg_windowClosing(WindowEvent e) {
    if(pnUsrDecs!=null) {
        pnUsrDecs[0]=0;
    }
    MsgShowDlg_windowClosing_Interaction(e);
}

void MsgShowDlg_windowClosing_Interaction(WindowEvent e) {
    try {
        setVisible(false);
    }
    catch(Exception doNothing) {
        System.out.println("MsgShowDlg: setVisible(false) exception1 = "+doNothing.toString()+".");
    }
}

/**
 * Matches the source by identity against the buttons to get its index.
 */
public void actionPerformed(ActionEvent e) {
    Object object = e.getSource();
	for(int i=0; i<nButtonNmb; i++) {
	    if(object==pbtnBtnArray[i]) {
    		ButtonArray_actionPerformed(e, i);
        }
    }
}

/**
 * Converts the index to 1-based, or -1 when out of range, stores it and hides the dialog, which
 * returns control to the caller waiting on the modal show.
 */
void ButtonArray_actionPerformed(ActionEvent e, int n) {
    if(n>=nButtonNmb) {
        n=-1;
    } else {
        n += 1;
    }
    if(pnUsrDecs!=null) {
        pnUsrDecs[0]=n;
    }
    try {
        setVisible(false);
    }
    catch(Exception doNothing) {
        System.out.println("MsgShowDlg: setVisible(false) exception2 = "+doNothing.toString()+".");
    }
}

/**
 * Any Component source is forwarded; ButtonArray_keyPressed ignores sources that are not buttons.
 */
public void keyPressed(KeyEvent e) {
    Object object = e.getSource();
    if(object instanceof Component) {
        ButtonArray_keyPressed(e);
    }
}

public void keyReleased(KeyEvent e) {
    Object object = e.getSource();
    for(int i=0; i<nButtonNmb; i++) {
        if(object==pbtnBtnArray[i]) {
            ButtonArray_keyReleased(e, i);
        }
    }
}

public void keyTyped(KeyEvent e) {
}

void ButtonArray_keyPressed(KeyEvent e) {
    Object object = e.getSource();
    int i=0;
    // Finds the focused button's index; a source that is not a button ends the call.
    for(i=0; (i<nButtonNmb)&&(object!=pbtnBtnArray[i]); i++);
    if(i>=nButtonNmb) return;
    int keyCode = e.getKeyCode();
    // Enter acts like a click on the focused button and is consumed.
    if(keyCode==KeyEvent.VK_ENTER) {
        ActionEvent actionEvent = new ActionEvent(
             e.getSource(),
             ActionEvent.ACTION_PERFORMED,
             e.toString());
        e.consume();
        ButtonArray_actionPerformed(actionEvent, i);
    }
}

void ButtonArray_keyReleased(KeyEvent e, int i) {
    Object object = e.getSource();
    if(!(object instanceof Component)) return;
    else {
        int keyCode = e.getKeyCode();
        // Escape gives the same result 0 as closing the window.
        if(keyCode == KeyEvent.VK_ESCAPE) {
            if(pnUsrDecs!=null) {
                pnUsrDecs[0]=0;
            }
            e.consume();
            try {
                setVisible(false);
            }
            catch(Exception doNothing) {
                System.out.println("MsgShowDlg: setVisible(false) exception3 = "+doNothing.toString()+".");
            }
        } else if(keyCode == KeyEvent.VK_RIGHT) {
            if(nButtonNmb==1) {
                pbtnBtnArray[0].requestFocus();
            } else if(nButtonNmb>1) {
                if(i<nButtonNmb-1) {
                    pbtnBtnArray[i+1].requestFocus();
                }
            }
        } else if(keyCode == KeyEvent.VK_LEFT) {
            if(nButtonNmb==1) {
                pbtnBtnArray[0].requestFocus();
            } else if(nButtonNmb>1) {
                if(i>0) {
                    pbtnBtnArray[i-1].requestFocus();
                }
            }
        }
    }
}

}
