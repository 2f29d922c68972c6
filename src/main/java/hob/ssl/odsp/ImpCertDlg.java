/*
 * Builds a modal Swing dialog that shows the decoded fields of one certificate as a two-column
 * table of labels and values, and stores the user's choice in the caller's pnUsrDecn[0]. The
 * constructor calls the static fillCertDataDisplayInfo, which walks the x1 structure and fills
 * parallel label and value arrays plus a per-row flag array in which -1 marks unused slots; the
 * constructor then keeps only the flagged rows. Directory names inside alternative name entries
 * are parsed by a length-stack loop that relies on m_decrease_subjaltnam_lengths. OK stores 1, the
 * cancel button or Escape stores -42, and closing the window stores -41; each of these paths hides
 * the dialog through ImportCertDlg_ShutDown. The caller passes pnUsrDecn before showing the dialog
 * and reads it once the blocking setVisible(true) returns.
 */
package hob.ssl.odsp;

import hob.hlc.util.GridBagConstraintsHOB;
import hob.ssl.d1;
import hob.ssl.d2;
import hob.ssl.d3;
import hob.ssl.h1;
import hob.ssl.i1;
import hob.ssl.i2;
import hob.ssl.m5;
import hob.ssl.r3;
import hob.ssl.r6;
import hob.ssl.s1;
import hob.ssl.util.hasn1hli;
import hob.ssl.util.x5avst;
import hob.ssl.util.x5dnst;
import hob.ssl.x1;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * evaluates 1 certificate entry and displays its element value pairs, the user
 * may decide to import the certificate; the decision is stored into
 * pnUsrDecn[0] when the user presses a JButton
 */
public class ImpCertDlg extends JDialog implements ActionListener, 
        KeyListener, WindowListener {
    // member
    Frame fParentFrame;
    /**
     * Helper passed in by the caller and used for two things here: getHLSecuIcon supplies the
     * header and scroll-corner icons, and m_add_event_time_now(true) is called on every button
     * action, key typed and window closing, before the event is examined.
     */
    SwitchTo claFSwiTo;
    /**
     * Caller-owned one-element array that receives the decision: 1 for OK, -42 for the cancel
     * button or Escape, -41 when the window is closed. It may be null, in which case no decision
     * is stored. If the dialog is never answered, the slot keeps whatever value the caller put
     * there.
     */
    int[] pnUsrDecn;

    // components
    JLabel JLblImpTxt = new JLabel ();
    /**
     * This initial instance is replaced in the constructor before any renderer or listener is
     * attached, so the key listener and the focus calls always act on the table that shows the
     * certificate rows.
     */
    JTable JTableCrtDa = new JTable ();
    /**
     * Placed in the upper-right corner of the scroll pane and shows icon 3 from claFSwiTo; it is
     * created only after the table exists.
     */
    JLabel lblScrlCorner;
    JScrollPane scroller;
    JPanel pnlButtonPnl = new JPanel ();
    /**
     * Default button: it gets the focus in setVisible and addNotify, its action writes 1, and
     * Enter pressed on it has the same effect as a click.
     */
    JButton JBtnImpOk = new JButton ();
    /**
     * Optional second button that is shown only when the caller supplies a non-empty second text.
     * Its action, and Escape on any watched component, writes -42.
     */
    JButton JBtnImpCnc = new JButton ();

    // border
    EtchedBorder etchedBorder1 = new EtchedBorder ();
    /**
     * One border instance is shared by both buttons. Only its settings are read while painting, so
     * the sharing has no side effect.
     */
    BevelBorder bevelBorder1 = new BevelBorder (BevelBorder.RAISED);

    // flag that the size has been adjusted to the insets
    boolean frameSizeAdjusted = false;

    /**
     * The constructor builds the whole component tree but does not show the dialog; the caller
     * does that with setVisible(true). bufFile and pos are passed through to
     * fillCertDataDisplayInfo for the optional first row. In pszButtonTextOK_And_Or_Cancel,
     * element 0 replaces "OK" only when it is non-empty, and element 1 adds a second button only
     * when it is non-empty.
     */
    public ImpCertDlg(Frame fParentFrame, SwitchTo claFSwiTo, String title,
          String msgToDisp, String bufFile, int pos, x1 x1valid, 
          String[] pszButtonTextOK_And_Or_Cancel, int[] pnUsrDecn) {
        // The parent frame is kept both as the AWT owner and in fParentFrame. setVisible centres
        // the dialog on the owner, and addNotify centres it again through
        // SwitchTo.centerCompToComp.
        super (fParentFrame);
        this.fParentFrame = fParentFrame;
        this.claFSwiTo = claFSwiTo;
        this.pnUsrDecn = pnUsrDecn;
		
        // put the window title, modality as well as other properties
        setTitle (title);
        // Because the dialog is modal, the caller's setVisible(true) blocks until one of the
        // handlers hides the dialog, so pnUsrDecn[0] can be read right after that call returns.
        setModal (true);
        // set the layout accessed via getContentPane()
        // of the display frame in order to place components
        getContentPane ().setLayout (new GridBagLayout ());
        getContentPane ().setForeground (Color.black);
        setResizable (true);
        // This is the size wanted for the content area. addNotify later enlarges it once by the
        // window insets, so the content keeps about 450 by 350 pixels whatever the window
        // decorations take.
        setSize (450, 350);

        // This goes through the overridden setVisible below; with false the centring step is
        // skipped and the dialog only stays hidden.
        setVisible (false);

		// put the message text to the label and set label properties
        if (msgToDisp != null) {
            // When msgToDisp is null the label is never added, so nothing occupies the top grid
            // position and the table and the buttons take the space.
            JLblImpTxt.setRequestFocusEnabled (false);
            JLblImpTxt.setText (msgToDisp);

            getContentPane ().add (JLblImpTxt, new GridBagConstraintsHOB (
                0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, 
                GridBagConstraints.HORIZONTAL, 
                new Insets (12, 18, 1, 18), 15, 1));

            JLblImpTxt.setForeground (Color.black);
            JLblImpTxt.setFont (new Font ("Dialog", Font.PLAIN, 12));
        }

		// fill a structure holding decoded data from the certificate
		// to be presentable for the user
        String[][][] szCertDatDispl = new String[1][][];
        // One-element arrays act as output parameters. fillCertDataDisplayInfo stores its freshly
        // allocated row arrays into slot 0, and the null start values let the checks below tell
        // whether anything arrived.
        szCertDatDispl[0] = null;
        int[][] nValFlDatDispl = new int[1][];
        nValFlDatDispl[0] = null;

        // The dialog's own frame and switch are passed on, because the date rows need them to
        // choose a date format.
        fillCertDataDisplayInfo (fParentFrame, claFSwiTo, bufFile, pos, 
            x1valid, szCertDatDispl, nValFlDatDispl);

        // szCertDatDispl_Vla[0] holds the labels and szCertDatDispl_Vla[1] holds the values. Both
        // are indexed by the same row number as nValFlDatDispl_Vla, whose -1 entries mark rows
        // that were never filled.
        String[][] szCertDatDispl_Vla = szCertDatDispl[0];
        int[] nValFlDatDispl_Vla = nValFlDatDispl[0];

	// count the entries to display
        int nNrOfItemsInTbl = 0;
        // Counts the used rows: any flag of 0 or more counts, whatever its value. Example: if 128
        // slots come back and 23 of them carry flags 0, 1 or 2, the table gets 23 rows.
        if (szCertDatDispl_Vla != null && nValFlDatDispl_Vla != null) {
            for (int nLauref = 0; nLauref < nValFlDatDispl_Vla.length; 
                    nLauref++) {
                if(nValFlDatDispl_Vla[nLauref] >= 0) {
                    nNrOfItemsInTbl ++;
                }
            }
        }
        // At least one row is kept, so the table and the cell renderer built from
        // ztbTableValues[0].length always have a row to work on. When the arrays arrived but no
        // row is flagged, that single row stays as two empty strings; the "not found" text is
        // written only when the arrays are missing.
        if (nNrOfItemsInTbl <= 0) {
            // at least one line for transmission of error text to display
            nNrOfItemsInTbl = 1;
        }

	// fill the table rows with the entries to display
        Object[][] ztbTableValues = new Object[nNrOfItemsInTbl][2];
        // Every cell starts as an empty string. Rows whose label was left null, such as the
        // continuation lines of key usages or fingerprints, therefore show a blank label cell
        // instead of null.
        for (int nLauref = 0; nLauref < nNrOfItemsInTbl; nLauref++) {
            ztbTableValues[nLauref][0] = new String ("");
            ztbTableValues[nLauref][1] = new String ("");
        }
        // Copies the flagged rows in order and skips rows flagged -1; nArrIdx is the compacted row
        // number. Example: flags 0, 1, -1, 2 give table rows from slots 0, 1 and 3. The nArrIdx
        // bound stops the copy at the row count found above.
        if (szCertDatDispl_Vla != null && nValFlDatDispl_Vla != null) {
            int nArrIdx = 0;
            for (int nLauref = 0; nLauref < nValFlDatDispl_Vla.length; 
                    nLauref++) {
                if(nValFlDatDispl_Vla[nLauref] >= 0 && 
                        nArrIdx < nNrOfItemsInTbl) {
                    // A null label or value leaves the empty string written above in place.
                    if(szCertDatDispl_Vla[0][nLauref] != null) {
                        ztbTableValues[nArrIdx][0] =
                            szCertDatDispl_Vla[0][nLauref];
                    }
                    if(szCertDatDispl_Vla[1][nLauref] != null) {
                        ztbTableValues[nArrIdx][1] =
                            szCertDatDispl_Vla[1][nLauref];
                    }
                    nArrIdx ++;
                }
            }
        }
        else {
            // Reached only when fillCertDataDisplayInfo delivered no arrays at all; the single
            // reserved row then carries this message.
            ztbTableValues[0][0] = new String ("Certificate data");
            ztbTableValues[0][1] = new String ("not found");
        }
        // The same strings are used below by getColumn to find the two columns for their header
        // renderers, so both uses follow automatically when a title is changed here.
        String[] zstTitle = new String[2];
        zstTitle[0] = new String ("content type ");
        zstTitle[1] = new String ("value ");

        // create the table display
        TableModel ptbTableDatamodel = new TblModelCustom (
            ztbTableValues, zstTitle);
        // The table is built on the custom model holding the compacted rows; the header and cell
        // renderers and all listeners are attached to this instance.
        JTableCrtDa = new JTable (ptbTableDatamodel);

        // ensure that complete rows are selected in the table
        JTableCrtDa.setCellSelectionEnabled (false);

        // Keeps the label column first and the value column second, in the order the two header
        // icons and the cell renderer are set up for.
        JTableCrtDa.getTableHeader ().setReorderingAllowed (false);

        // set header renderer for each column
        TableCellRenderer renderer, decorator;
        // Each column keeps its current header renderer, wrapped in a RendDecorator that adds an
        // icon: icon 42 for the label column and icon 62 for the value column. Whatever
        // getHeaderRenderer returns is what the decorator receives.
        TableColumn column = JTableCrtDa.getColumn (zstTitle[0]);
        renderer = column.getHeaderRenderer ();
        decorator = new RendDecorator (renderer, claFSwiTo.getHLSecuIcon (42));
        column.setHeaderRenderer (decorator);
        column = JTableCrtDa.getColumn (zstTitle[1]);
        renderer = column.getHeaderRenderer ();
        decorator = new RendDecorator (renderer, claFSwiTo.getHLSecuIcon (62));
        column.setHeaderRenderer (decorator);

        // set cell renderer
        JTableCrtDa.setDefaultRenderer (Object.class, new TableCellRend (
            ztbTableValues.length, ztbTableValues[0].length, 
            JTableCrtDa.getFontMetrics (JTableCrtDa.getFont ())));

        // put the table into a scroller
        scroller = new JScrollPane (JTableCrtDa);
        // The etched border goes on the scroll pane, not on the table, so it frames the visible
        // area together with the header.
        scroller.setBorder (etchedBorder1);
        // The upper-right corner is filled with an icon label, so the gap beside the header above
        // a vertical scrollbar shows the icon instead of empty background.
        lblScrlCorner = new JLabel (claFSwiTo.getHLSecuIcon (3));
        scroller.setCorner (ScrollPaneConstants.UPPER_RIGHT_CORNER, 
            lblScrlCorner);
        getContentPane ().add (scroller, new GridBagConstraintsHOB (
            0, 1, 1, 1, 1.0, 100.0, GridBagConstraints.CENTER, 
            GridBagConstraints.BOTH, new Insets (12, 18, 6, 18), 0, 0));

	// determine text for buttons to be displayed
        String strImOkBtnText = new String ("OK");
        // strImOkBtnText starts as "OK" and is replaced only by a non-empty first text.
        // strCloseBtnText stays null unless a non-empty second text exists, which decides whether
        // the second button appears. Example: {"Import", ""} gives a single "Import" button, and
        // {null, "Close"} gives "OK" and "Close".
        String strCloseBtnText = null;
        if(pszButtonTextOK_And_Or_Cancel != null) {
            if(pszButtonTextOK_And_Or_Cancel[0] != null && 
                    pszButtonTextOK_And_Or_Cancel[0].length () > 0) {
                strImOkBtnText = pszButtonTextOK_And_Or_Cancel[0];
            }
            if(pszButtonTextOK_And_Or_Cancel.length > 1) {
                if(pszButtonTextOK_And_Or_Cancel[1] != null && 
                        pszButtonTextOK_And_Or_Cancel[1].length () > 0) {
                    strCloseBtnText = pszButtonTextOK_And_Or_Cancel[1];
                }
            }
        }

        pnlButtonPnl.setLayout (new GridBagLayout ());
        // These are the position values handed to GridBagConstraintsHOB for the two buttons: 0 and
        // 1 when both are shown, and -1 for a button that is left out of the panel.
        int nImOkBtnChz = 0, nCnCBtnChz = 1;
        if(strImOkBtnText != null) {
            JBtnImpOk.setText (strImOkBtnText);
            JBtnImpOk.setActionCommand ("ImportOK");
            JBtnImpOk.setBorder (bevelBorder1);
            JBtnImpOk.setForeground (Color.black);
            JBtnImpOk.setFont (new Font ("Dialog", Font.BOLD, 12));
        }
        else {
            nImOkBtnChz = -1;
        }
        if(strCloseBtnText != null) {
            JBtnImpCnc.setText (strCloseBtnText);
            JBtnImpCnc.setActionCommand ("ImportCancel");
            JBtnImpCnc.setBorder (bevelBorder1);
            JBtnImpCnc.setForeground (Color.black);
            JBtnImpCnc.setFont (new Font ("Dialog", Font.BOLD, 12));

            if(strImOkBtnText == null) {
                nCnCBtnChz = 0;
            }
        }
        else {
            nCnCBtnChz = -1;
        }

        // With both buttons, OK is anchored EAST in position 0 and the second button WEST in
        // position 1. Each gets an 8-pixel inset on the side facing the other (right for OK, left
        // for the second button), so the pair meets near the middle with a 16-pixel gap.
        if(nImOkBtnChz >= 0 && nCnCBtnChz >= 0) {
            pnlButtonPnl.add (JBtnImpOk, new GridBagConstraintsHOB (
                nImOkBtnChz, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, 
                GridBagConstraints.NONE, 
                new Insets (1, 1, 1, 8), 48, 8));
            pnlButtonPnl.add (JBtnImpCnc, new GridBagConstraintsHOB (
                nCnCBtnChz, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                new Insets (1, 8, 1, 1), 48, 8));
        }
        else if(nCnCBtnChz >= 0) {
            // Only the second button is shown: it is centred with thin 1-pixel insets on all
            // sides.
            pnlButtonPnl.add (JBtnImpCnc, new GridBagConstraintsHOB (
                0, nCnCBtnChz, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, 
                GridBagConstraints.NONE, 
                new Insets (1, 1, 1, 1), 48, 8));
        }
        else {
            // Only OK is shown, which is the case whenever no second text was given. It is centred
            // the same way as the single second button above.
            pnlButtonPnl.add (JBtnImpOk, new GridBagConstraintsHOB (
                0, nImOkBtnChz, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, 
                GridBagConstraints.NONE, 
                new Insets (1, 1, 1, 1), 48, 8));
        }
        // The button panel is added last, after the message label and the table.
        getContentPane ().add (pnlButtonPnl, new GridBagConstraintsHOB (
            0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.SOUTH, 
            GridBagConstraints.HORIZONTAL, 
            new Insets (8, 18, 14, 18), 0, 0));
	// add window listener
        addWindowListener (this);

	// add action listener
        JBtnImpOk.addActionListener (this);
        // Both buttons are wired to this dialog even when one of them was not added to the panel.
        // actionPerformed tells them apart by comparing the event source.
        JBtnImpCnc.addActionListener (this);

        // add key listener
        JTableCrtDa.addKeyListener (this);
        // All three key paths lead to the same dialog. keyPressed turns Enter on a button into
        // that button's action, keyReleased handles Escape and the arrow-key focus moves, and
        // keyTyped only records the event time.
        JBtnImpOk.addKeyListener (this);
        JBtnImpCnc.addKeyListener (this);
		
    } // end public class constructor


    /**fill an array with data decoded from the certificate
     * @param parent  from which this routine is called and of
     *  which the result filling with data is shown
     * @param refSwTo  reference to SwitchTo for required resources
     * @param bufFile  text shown in the first row, may be null or empty
     *   to omit that row
     * @param pos  index of the content type text of the first row (0 to 2),
     *   other values omit that row
     * @param inputcert  internal structure of a certificate to extract bits
     *   and pieces from
     * @param szCertDatDispl[0][][] table rows to receive data to display
     * @param nValFlDatDispl[0][] above row identifiers, -1 for unused rows
     */
    public static void fillCertDataDisplayInfo(Frame parent, SwitchTo refSwTo, 
            String bufFile, int pos, x1 inputcert, 
            String[][][] szCertDatDispl, int[][] nValFlDatDispl) {
        
        // minimum size of the arrays for the table
        final int mnItemsMaxPossible = 128;

        // One-element holders that receive output from the hasn1hli and CmFileDesc helpers. They
        // are reset to null after each use, so a later call never sees a value left over from an
        // earlier field.
        x5dnst[] zpvoidDn = new x5dnst[1];
        byte[][] pszTextMain2Disp = new byte[1][];// for output
        String[][] p2szVal = new String[1][];// for output
        zpvoidDn[0] = null;

        // count issuer entries
        int mnItemsCountIssuer_ = -1;
        // First pass, used only for sizing: the c of the converted structure bounds the loop, and
        // each element's c is added. Example: a top c of 3 with element counts 1, 1 and 2 gives
        // mnItemsCountIssuer_ = 4. The count stays -1 when the conversion fails or returns null.
        int returnf = hasn1hli.ConvX501DnToIntStruc(inputcert.IRD, zpvoidDn);
        if(returnf == 0) {
            if(zpvoidDn[0] != null) {
                int mnItemsMain = zpvoidDn[0].c;
                mnItemsCountIssuer_ = 0;
                for (int lauref = 0; lauref < mnItemsMain; lauref++) {
                    mnItemsCountIssuer_ += zpvoidDn[0].r[lauref].c;
                }
            }
        }
        else {
            // The failure is only printed. The issuer rows are built later by a second conversion,
            // which meets the same failure and adds no issuer rows.
            System.out.println("Extract certificate details error: " +
                "processing Issuer ConvX501DnToIntStruc returns "+returnf+
                ".");
        }

        // count subject entries
        zpvoidDn[0] = null;
        // Same counting as above, run on SRD, with zpvoidDn cleared first so a null result cannot
        // be mistaken for the issuer structure.
        int mnItemsCountSubject_ = -1;
        returnf = hasn1hli.ConvX501DnToIntStruc(inputcert.SRD, zpvoidDn);
        if(returnf == 0) {
            if(zpvoidDn[0] != null) {
                int mnItemsMain = zpvoidDn[0].c;
                mnItemsCountSubject_ = 0;
                for (int lauref = 0; lauref < mnItemsMain; lauref++) {
                    mnItemsCountSubject_ += zpvoidDn[0].r[lauref].c;
                }
            }
        }
        else {
            System.out.println("Extract certificate details error: " +
                "processing Issuer ConvX501DnToIntStruc returns "+returnf+
                ".");
        }

        // allocate the destination arrays
        int mnItemsMax_ = mnItemsMaxPossible;
        // The row capacity is the issuer and subject counts plus 50 rows for all the fixed
        // entries, plus the alternative name item counts, and never less than 128. Example: 4 + 6
        // + 50 = 60; adding 6 alternative name items gives 66; that is raised to 128. Issuer and
        // subject counts of 100 each with no alternative names give 250 slots.
        int mnNrOfItemsInTbl = mnItemsCountIssuer_ + mnItemsCountSubject_ + 50;
        // The alternative names add their items too: two items per name, shown in one row.
        int[] p2nAltNameItems = new int[1];
        // Calling m_extract_alter_name with a null destination only reports the number of items in
        // p2nAltNameItems[0]. The same holder serves both calls below and is overwritten each
        // time. The EPF bits and the r and s references tested here are the same ones tested again
        // before the alternative name rows are built.
        if((inputcert.EPF & 0x40) != 0 && inputcert.r != null && h1.m_extract_alter_name(inputcert.r, null, p2nAltNameItems) == 0) {
            mnNrOfItemsInTbl += p2nAltNameItems[0];
        }
        if((inputcert.EPF & 0x20) != 0 && inputcert.s != null && h1.m_extract_alter_name(inputcert.s, null, p2nAltNameItems) == 0) {
            mnNrOfItemsInTbl += p2nAltNameItems[0];
        }
        // Enforces the minimum of mnItemsMaxPossible slots, so a certificate with few fields still
        // gets 128 rows.
        if (mnNrOfItemsInTbl < mnItemsMax_) {
            mnNrOfItemsInTbl = mnItemsMax_;
        }

        // Row 0 holds the labels and row 1 the values, with one slot per table row.
        String[][] szCertDatDispl_ = new String[2][mnNrOfItemsInTbl];
        for(int lauref = 0; lauref < mnNrOfItemsInTbl; lauref++) {
            szCertDatDispl_[0][lauref] = null;
            szCertDatDispl_[1][lauref] = null;
        }
        // The flags must be set to -1 explicitly: Java fills a new int array with 0, and the
        // constructor would count every 0 as a used row.
        int[] nValFlDatDispl_ = new int[mnNrOfItemsInTbl];
        for(int lauref = 0; lauref < mnNrOfItemsInTbl; lauref++) {
            nValFlDatDispl_[lauref] = -1;
        }

        // mnItemsIndex is the next free slot. Every block below writes the label, the value and
        // the flag at this index and then advances it; a label written without that advance is
        // overwritten by the next row.
        int mnItemsIndex = 0;
        p2szVal[0] = null;
        pszTextMain2Disp[0] = null;
        zpvoidDn[0] = null;

        // only the content type texts 0 to 2 fit the first row
        if(pos > 2) {
            // pos values above 2 are turned into -1, so any value outside 0..2 skips the first
            // row.
            pos = -1;
        }
        // The first row appears only with a non-empty bufFile and pos 0, 1 or 2. Example: pos 1
        // with bufFile "a.cer" gives the label pszContTypeTexts[1], the value "a.cer" and flag 2.
        if(bufFile != null && bufFile.length () > 0 && pos >= 0) {
            szCertDatDispl_[0][mnItemsIndex] = 
                PaKo.pszContTypeTexts[pos];
            szCertDatDispl_[1][mnItemsIndex] = 
                bufFile;
            nValFlDatDispl_[mnItemsIndex] = 2;
            mnItemsIndex ++;
        }

        // add version X.509 version V
        szCertDatDispl_[0][mnItemsIndex] = 
            PaKo.pszContTypeTexts[3];
        // The version row is always added. iVer values 0, 1 and 2 map to "X509 V1" to "X509 V3",
        // and every other value maps to "unknown version".
        if(inputcert.iVer == 0) {
            szCertDatDispl_[1][mnItemsIndex] = 
                new String ("X509 V1");
        }
        else if(inputcert.iVer == 1) {
            szCertDatDispl_[1][mnItemsIndex] = 
                new String ("X509 V2");
        }
        else if(inputcert.iVer == 2) {
            szCertDatDispl_[1][mnItemsIndex] = 
                new String ("X509 V3");
        }
        else {
            szCertDatDispl_[1][mnItemsIndex] = 
                new String ("unknown version");
        }
        nValFlDatDispl_[mnItemsIndex] = 0;
        mnItemsIndex ++;

        // add serial number in hex format
        if(inputcert.Ser.c > 0) {
            // Only the first entry of Ser is used. The row is added only when both the hex
            // conversion and the conversion to a Java string succeed; otherwise no serial row
            // appears at all.
            returnf = hasn1hli.FromBytes_ToHexString(
                inputcert.Ser.p[0].b, inputcert.Ser.p[0].o, 
                inputcert.Ser.p[0].l, pszTextMain2Disp);
            if(returnf == 0) {
                String strProv2Disp = CmFileDesc.
                    fromHexStringToJavaString (pszTextMain2Disp[0]);
                if(strProv2Disp != null) {
                    szCertDatDispl_[0][mnItemsIndex] = 
                        PaKo.pszContTypeTexts[4];
                    szCertDatDispl_[1][mnItemsIndex] = strProv2Disp;
                    nValFlDatDispl_[mnItemsIndex] = 1;
                    mnItemsIndex ++;
                }
            }
            // The holder is cleared whether or not the conversion worked, so the UID and
            // fingerprint conversions start from an empty holder.
            pszTextMain2Disp[0] = null;
        }

        // add issuer entries
        returnf = hasn1hli.ConvX501DnToIntStruc(inputcert.IRD, 
            zpvoidDn);
        // IRD is converted again here to get the data itself, because the sizing pass above
        // dropped its result. A heading row with a null value is added whenever the conversion
        // succeeds, even when the structure holds no attribute values.
        if(returnf == 0) {
            szCertDatDispl_[0][mnItemsIndex] = 
                PaKo.pszContTypeTexts[5];
            szCertDatDispl_[1][mnItemsIndex] = null;
            nValFlDatDispl_[mnItemsIndex] = 0;
            mnItemsIndex ++;
            // The count from the sizing pass guards the loop: a count of 0 or -1 leaves only the
            // heading row.
            if(zpvoidDn[0] != null && mnItemsCountIssuer_ > 0) {
                int avstlen = zpvoidDn[0].c;
                for (int nRdnIdx = 0; nRdnIdx < avstlen; nRdnIdx++) {
                    int cval = zpvoidDn[0].r[nRdnIdx].c;
                    x5avst[] pstval = zpvoidDn[0].r[nRdnIdx].p;
                    for (int nAvaIdx = 0; nAvaIdx < cval; nAvaIdx++) {
                        if(pstval[nAvaIdx].I >= 0) {
                            // known attribute type: use its display text
                            int nLauref = 0;
                            for (nLauref = 0; nLauref < PaKo.
                                    pnRdnStringSortArray.length; 
                                    nLauref++) {
                                if(PaKo.pnRdnStringSortArray[nLauref] == 
                                        pstval[nAvaIdx].I) {
                                    break;
                                }
                            }
                            // nLauref equals the array length only when the search found no match,
                            // which is why this test separates the two cases.
                            if(nLauref < PaKo.
                                    pnRdnStringSortArray.length) {
                                szCertDatDispl_[0][mnItemsIndex] = 
                                    PaKo.
                                        pszContTypeTexts[7 + nLauref];
                            }
                            else {
                                szCertDatDispl_[0][mnItemsIndex] = 
                                    new String (
                                        "   unknown RDN item");
                            }
                            nValFlDatDispl_[mnItemsIndex] = 1;
                        }
                        else {
                            // unknown attribute type: show the OID
                            String strTmp = CmFileDesc.
                                fromStringArrayToJavaString (
                                pstval[nAvaIdx].O);
                            // The converted text gets a three-space prefix, like the fixed
                            // unknown-item label, so these labels line up with the other entries
                            // under the heading.
                            szCertDatDispl_[0][mnItemsIndex] = 
                                new String ("   "+strTmp);
                            nValFlDatDispl_[mnItemsIndex] = 2;
                        }
                        {
                            String strTmp;
                            // A T of 0 selects plain string conversion of V; any other value
                            // selects the hex conversion, so values that are not text are still
                            // shown.
                            if(pstval[nAvaIdx].T == 0) {
                                // perform string to java conversion
                                strTmp = CmFileDesc.
                                    fromStringArrayToJavaString (
                                    pstval[nAvaIdx].V);
                            }
                            else {
                                strTmp = CmFileDesc.
                                    fromHexStringToJavaString (
                                    pstval[nAvaIdx].V);
                            }
                            szCertDatDispl_[1][mnItemsIndex] = strTmp;
                        }
                        // The index advances for every value, even when the converter returned
                        // null. Such a row keeps its flag, and the constructor shows it with an
                        // empty value cell.
                        mnItemsIndex ++;
                    }
                }
            }
        }
        // The holder is cleared so the subject conversion below starts from null.
        zpvoidDn[0] = null;
        // end issuer entries retrieval code

        // add subject entries
        returnf = hasn1hli.ConvX501DnToIntStruc(inputcert.SRD, 
            zpvoidDn);
        // Same steps as the issuer block, run on SRD, with the heading from pszContTypeTexts[6]
        // and guarded by the subject count from the sizing pass.
        if(returnf == 0) {
            szCertDatDispl_[0][mnItemsIndex] = 
                PaKo.pszContTypeTexts[6];
            szCertDatDispl_[1][mnItemsIndex] = null;
            nValFlDatDispl_[mnItemsIndex] = 0;
            mnItemsIndex ++;
            // Each value again yields exactly one row, labelled through pnRdnStringSortArray or by
            // the converted text, as in the issuer block above.
            if(zpvoidDn[0] != null && mnItemsCountSubject_ > 0) {
                int avstlen = zpvoidDn[0].c;
                for (int nRdnIdx = 0; nRdnIdx < avstlen; nRdnIdx++) {
                    int cval = zpvoidDn[0].r[nRdnIdx].c;
                    x5avst[] pstval = zpvoidDn[0].r[nRdnIdx].p;
                    for (int nAvaIdx = 0; nAvaIdx < cval; nAvaIdx++) {
                        if(pstval[nAvaIdx].I >= 0) {
                            // known attribute type: use its display text
                            int nLauref = 0;
                            for (nLauref = 0; nLauref < PaKo.
                                    pnRdnStringSortArray.length; 
                                    nLauref++) {
                                if(PaKo.pnRdnStringSortArray[nLauref] == 
                                        pstval[nAvaIdx].I) {
                                    break;
                                }
                            }
                            if(nLauref < PaKo.
                                    pnRdnStringSortArray.length) {
                                szCertDatDispl_[0][mnItemsIndex] = 
                                    PaKo.pszContTypeTexts[7 + nLauref];
                            }
                            else {
                                szCertDatDispl_[0][mnItemsIndex] = 
                                    new String (
                                        "   unknown RDN item");
                            }
                            nValFlDatDispl_[mnItemsIndex] = 1;
                        }
                        else {
                            // unknown attribute type: show the OID
                            String strTmp = CmFileDesc.
                                fromStringArrayToJavaString (
                                pstval[nAvaIdx].O);
                            szCertDatDispl_[0][mnItemsIndex] = 
                                new String ("   "+strTmp);
                            nValFlDatDispl_[mnItemsIndex] = 2;
                        }
                        {
                            String strTmp;
                            if(pstval[nAvaIdx].T == 0) {
                                // perform string to java conversion
                                strTmp = CmFileDesc.
                                    fromStringArrayToJavaString (
                                    pstval[nAvaIdx].V);
                            }
                            else {
                                strTmp = CmFileDesc.
                                    fromHexStringToJavaString (
                                    pstval[nAvaIdx].V);
                            }
                            szCertDatDispl_[1][mnItemsIndex] = strTmp;
                        }
                        mnItemsIndex ++;
                    }
                }
            }
        }
        zpvoidDn[0] = null;
        // end subject entries retrieval code
            
        // set start validity date
        boolean mb1stGuessNotValid = true;
        // The date format and the two-character environment are fetched once and used for both
        // validity dates, so the start and end dates are always rendered the same way.
        TimeFmtConv zClaTFC = new TimeFmtConv ();
        char[] mchInitialGuessDateEnv = new char[2];
        // getCurrentDateFormat returns the format code and also fills mchInitialGuessDateEnv. Both
        // are then handed to every conversion below, in both directions.
        int initialGuessFormat = 
            TimeFmtConv.getCurrentDateFormat (parent, refSwTo, 
                mchInitialGuessDateEnv);
            
        int[][]p2nDate_Time = new int[1][];
        p2nDate_Time[0] = null;
        // Only the first entry of NBe is used. FromASN1_TimeString yields six integers in
        // p2nDate_Time[0], which are passed in order to getUtcTimeFromFields, and the resulting
        // seconds are formatted back into a string.
        if(inputcert.NBe.c > 0) {
            returnf = hasn1hli.FromASN1_TimeString(
                inputcert.NBe.p[0].b, inputcert.NBe.p[0].o,
                inputcert.NBe.p[0].l, p2nDate_Time);
            if(returnf == 0) {
                long plMkUtcSec = zClaTFC.getUtcTimeFromFields (
                    parent, refSwTo, p2nDate_Time[0][0], 
                    p2nDate_Time[0][1], p2nDate_Time[0][2], 
                    p2nDate_Time[0][3], p2nDate_Time[0][4], 
                    p2nDate_Time[0][5], initialGuessFormat, 
                    mchInitialGuessDateEnv);
                // A result of 0 or below is treated as a failed conversion and leads to the
                // "invalid" row.
                if(plMkUtcSec > 0) {
                    String strUTC = TimeFmtConv.
                        getStringFromUtcTime (parent, refSwTo, 
                        plMkUtcSec, initialGuessFormat, 
                        mchInitialGuessDateEnv);
                    if(strUTC != null) {
                        szCertDatDispl_[0][mnItemsIndex] = 
                            PaKo.pszContTypeTexts[25];
                        szCertDatDispl_[1][mnItemsIndex] = strUTC;
                        nValFlDatDispl_[mnItemsIndex] = 0;
                        mnItemsIndex ++;
                        mb1stGuessNotValid = false;
                    }
                }
            }
        }
        // mb1stGuessNotValid is still true if any of the four steps failed or NBe had no entry, so
        // the start-date row with label 25 exists in every case.
        if(mb1stGuessNotValid) {
            szCertDatDispl_[0][mnItemsIndex] = 
                PaKo.pszContTypeTexts[25];
            szCertDatDispl_[1][mnItemsIndex] = 
                new String ("invalid");
            nValFlDatDispl_[mnItemsIndex] = 0;
            mnItemsIndex ++;
        }
        // The date holder is cleared so the end-date parse cannot reuse the start-date fields.
        p2nDate_Time[0] = null;
            
        // set end validity date
        mb1stGuessNotValid = true;
        // Same four steps as above for NAf, with label 26 and the same "invalid" fallback.
        if(inputcert.NAf.c > 0) {
            returnf = hasn1hli.FromASN1_TimeString(
                inputcert.NAf.p[0].b, inputcert.NAf.p[0].o,
                inputcert.NAf.p[0].l, p2nDate_Time);
            if(returnf == 0) {
                long plMkUtcSec = zClaTFC.getUtcTimeFromFields (
                    parent, refSwTo, p2nDate_Time[0][0], 
                    p2nDate_Time[0][1], p2nDate_Time[0][2], 
                    p2nDate_Time[0][3], p2nDate_Time[0][4], 
                    p2nDate_Time[0][5], initialGuessFormat, 
                    mchInitialGuessDateEnv);
                if(plMkUtcSec > 0) {
                    String strUTC = TimeFmtConv.
                        getStringFromUtcTime (parent, refSwTo, 
                        plMkUtcSec, initialGuessFormat, 
                        mchInitialGuessDateEnv);
                    if(strUTC != null) {
                        szCertDatDispl_[0][mnItemsIndex] = 
                            PaKo.pszContTypeTexts[26];
                        szCertDatDispl_[1][mnItemsIndex] = strUTC;
                        nValFlDatDispl_[mnItemsIndex] = 0;
                        mnItemsIndex ++;
                        mb1stGuessNotValid = false;
                    }
                }
            }
        }
        if(mb1stGuessNotValid) {
            szCertDatDispl_[0][mnItemsIndex] = 
                PaKo.pszContTypeTexts[26];
            szCertDatDispl_[1][mnItemsIndex] = 
                new String ("invalid");
            nValFlDatDispl_[mnItemsIndex] = 0;
            mnItemsIndex ++;
        }
            
        // algorithm signatory key
        String strSignatureAlg = null;
        // The signature algorithm row is always added: Sal values 0, 1 and 2 have fixed texts, and
        // any other value gives "unknown algorithm".
        if(inputcert.Sal == 0) {
            strSignatureAlg = new String ("RSA");
        }
        else if(inputcert.Sal == 1) {
            strSignatureAlg = new String ("either RSA or DSA");
        }
        else if(inputcert.Sal == 2) {
            strSignatureAlg = new String ("DSA");
        }
        else {
            strSignatureAlg = new String ("unknown algorithm");
        }
        // add entry
        szCertDatDispl_[0][mnItemsIndex] = 
            PaKo.pszContTypeTexts[27];
        szCertDatDispl_[1][mnItemsIndex] = strSignatureAlg;
        nValFlDatDispl_[mnItemsIndex] = 0;
        mnItemsIndex ++;
            
        // signature type
        String strSignatureType = null;
        // Sty values 0 to 10 pick the text with the same index; any other value picks index 11.
        // pszCertSignatTypeTexts therefore needs at least 12 entries.
        switch (inputcert.Sty) {
            case 0:
                strSignatureType = new String (
                    PaKo.pszCertSignatTypeTexts[0]);
                break;
            case 1:
                strSignatureType = new String (
                    PaKo.pszCertSignatTypeTexts[1]);
                break;
            case 2:
                strSignatureType = new String (
                    PaKo.pszCertSignatTypeTexts[2]);
                break;
            case 3:
                strSignatureType = new String (
                    PaKo.pszCertSignatTypeTexts[3]);
                break;
            case 4:
                strSignatureType = new String (
                    PaKo.pszCertSignatTypeTexts[4]);
                break;
            case 5:
                strSignatureType = new String (
                    PaKo.pszCertSignatTypeTexts[5]);
                break;
            case 6:
                strSignatureType = new String (
                    PaKo.pszCertSignatTypeTexts[6]);
                break;
            case 7:
                strSignatureType = new String (
                    PaKo.pszCertSignatTypeTexts[7]);
                break;
            case 8:
                strSignatureType = new String (
                    PaKo.pszCertSignatTypeTexts[8]);
                break;
            case 9:
                strSignatureType = new String (
                    PaKo.pszCertSignatTypeTexts[9]);
                break;
            case 10:
                strSignatureType = new String (
                    PaKo.pszCertSignatTypeTexts[10]);
                break;
            // Negative values also land here, so no Sty value can index outside the range 0..11.
            default:
                strSignatureType = new String (
                    PaKo.pszCertSignatTypeTexts[11]);
                break;
        }
        // add entry
        szCertDatDispl_[0][mnItemsIndex] = 
            PaKo.pszContTypeTexts[28];
        szCertDatDispl_[1][mnItemsIndex] = strSignatureType;
        nValFlDatDispl_[mnItemsIndex] = 0;
        mnItemsIndex ++;

        // search for the length of the public key; additional value
        int nModulLength = -1;
            
        // algorithm public key
        String strPublicKeyAlg = null;
        // Pty selects the decoder: 0 gives "RSA" through H1M and R6D, 2 gives "DSA" through H1N
        // and D1C, and 1 gives "DH" through H1O and D1H. Each size call runs only when its decode
        // returned 0, and any failure leaves nModulLength at -1.
        if(inputcert.Pty == 0) {
            strPublicKeyAlg = new String ("RSA");
            r3[] p2stsRPub = new r3[1];
            // SPar is decoded into a one-element holder, and the size call below reads the decoded
            // structure from slot 0.
            returnf = h1.H1M (inputcert.SPar, p2stsRPub);
            if(returnf == 0) {
                nModulLength = r6.R6D (p2stsRPub[0]);
            }
        }
        else if(inputcert.Pty == 2) {
            strPublicKeyAlg = new String ("DSA");
            d1[] p2stsDsaPub = new d1[1];
            returnf = h1.H1N (inputcert.SPar, p2stsDsaPub);
            if(returnf == 0) {
                nModulLength = d3.D1C (p2stsDsaPub[0]);
            }
        }
        else if(inputcert.Pty == 1) {
            strPublicKeyAlg = new String ("DH");
            d2[] p2stsDhPub = new d2[1];
            returnf = h1.H1O (inputcert.SPar, p2stsDhPub);
            if(returnf == 0) {
                nModulLength = d3.D1H (p2stsDhPub[0]);
            }
        }
        else {
            strPublicKeyAlg = new String ("unknown algorithm");
        }

        // add algorithm entry
        szCertDatDispl_[0][mnItemsIndex] = 
            PaKo.pszContTypeTexts[29];
        szCertDatDispl_[1][mnItemsIndex] = strPublicKeyAlg;
        nValFlDatDispl_[mnItemsIndex] = 0;
        mnItemsIndex ++;

        // add modulus length entry
        if(nModulLength > 0) {
            // The length row is added only for a positive size. Example: 2048 becomes "2048 bits".
            String strModLen = Integer.toString (nModulLength).concat (" bits");
            szCertDatDispl_[0][mnItemsIndex] = 
                PaKo.pszContTypeTexts[30];
            szCertDatDispl_[1][mnItemsIndex] = strModLen;
            nValFlDatDispl_[mnItemsIndex] = 0;
            mnItemsIndex ++;
        }

        // display public usage
        int nUsageCount = 0;
        // Ppu bits 1, 2 and 4 each add a row, in that order. Only the first row added carries
        // label 32, and later ones get a null label so they read as continuation lines. Example:
        // Ppu = 5 gives "Key Exchange" with the label and then "Signature" with a blank label.
        // With none of these bits set, no usage row is added.
        int uFlags = inputcert.Ppu;
        if((uFlags & 1) != 0) {
            String strUsageText = new String ("Key Exchange");
            szCertDatDispl_[0][mnItemsIndex] = 
                PaKo.pszContTypeTexts[32];
            szCertDatDispl_[1][mnItemsIndex] = strUsageText;
            nValFlDatDispl_[mnItemsIndex] = 0;
            mnItemsIndex ++;
            nUsageCount ++;
        }
        if((uFlags & 2) != 0) {
            String strUsageText = new String ("Public Encryption");
            // nUsageCount tells whether an earlier usage row already carries the label.
            if(nUsageCount == 0) {
                szCertDatDispl_[0][mnItemsIndex] = PaKo.pszContTypeTexts[32];
            }
            else {
                szCertDatDispl_[0][mnItemsIndex] = null;
            }
            szCertDatDispl_[1][mnItemsIndex] = strUsageText;
            nValFlDatDispl_[mnItemsIndex] = 0;
            mnItemsIndex ++;
            nUsageCount ++;
        }
        if((uFlags & 4) != 0) {
            String strUsageText = new String ("Signature");
            if(nUsageCount == 0) {
                szCertDatDispl_[0][mnItemsIndex] = PaKo.pszContTypeTexts[32];
            }
            else {
                szCertDatDispl_[0][mnItemsIndex] = null;
            }
            szCertDatDispl_[1][mnItemsIndex] = strUsageText;
            nValFlDatDispl_[mnItemsIndex] = 0;
            mnItemsIndex ++;
            nUsageCount ++;
        }

        // issuer UID
        if(inputcert.IUid.c > 0) {
            // Works like the serial number row but uses FromASN1_IntBitOctToHexString and label
            // 33. Only the first entry of IUid is read, and a failed conversion adds no row.
            returnf = hasn1hli.FromASN1_IntBitOctToHexString(
                inputcert.IUid.p[0].b, inputcert.IUid.p[0].o, 
                inputcert.IUid.p[0].l, pszTextMain2Disp);
            if(returnf == 0) {
                String strProv2Disp = CmFileDesc.
                    fromHexStringToJavaString (pszTextMain2Disp[0]);
                if(strProv2Disp != null) {
                    szCertDatDispl_[0][mnItemsIndex] = 
                        PaKo.pszContTypeTexts[33];
                    szCertDatDispl_[1][mnItemsIndex] = strProv2Disp;
                    nValFlDatDispl_[mnItemsIndex] = 1;
                    mnItemsIndex ++;
                }
            }
            pszTextMain2Disp[0] = null;
        }
        // subject UID
        if(inputcert.SUid.c > 0) {
            // Same as the issuer UID row above, for SUid with label 34.
            returnf = hasn1hli.FromASN1_IntBitOctToHexString(
                inputcert.SUid.p[0].b, inputcert.SUid.p[0].o, 
                inputcert.SUid.p[0].l, pszTextMain2Disp);
            if(returnf == 0) {
                String strProv2Disp = CmFileDesc.
                    fromHexStringToJavaString (pszTextMain2Disp[0]);
                if(strProv2Disp != null) {
                    szCertDatDispl_[0][mnItemsIndex] = 
                        PaKo.pszContTypeTexts[34];
                    szCertDatDispl_[1][mnItemsIndex] = strProv2Disp;
                    nValFlDatDispl_[mnItemsIndex] = 1;
                    mnItemsIndex ++;
                }
            }
            pszTextMain2Disp[0] = null;
        }

        // public key ordering
        String strOrdering = null;
        // The order of the tests matters: a Ppt of -1 or less gives "no" whatever the key type,
        // and only then does Pty 1 give "DH fixed". Every other case gives "yes". This row is
        // always added, with flag 1.
        if (inputcert.Ppt <= -1) {
            strOrdering = new String ("no");
        }
        else if (inputcert.Pty == 1) {
            strOrdering = new String ("DH fixed");
        }
        else {
            strOrdering = new String ("yes");
        }
        // add entry
        szCertDatDispl_[0][mnItemsIndex] = 
            PaKo.pszContTypeTexts[35];
        szCertDatDispl_[1][mnItemsIndex] = strOrdering;
        nValFlDatDispl_[mnItemsIndex] = 1;
        mnItemsIndex ++;

        // X.509 V3 extensions
        if(inputcert.Ext != null && inputcert.Ext.p[0].b != null) {
            // add entry
            szCertDatDispl_[0][mnItemsIndex] = 
                PaKo.pszContTypeTexts[37];
            // The extensions heading has a null value. When there is no extension data, the else
            // branch near the end adds label 36 with "not present" instead.
            szCertDatDispl_[1][mnItemsIndex] = null;
            nValFlDatDispl_[mnItemsIndex] = 0;
            mnItemsIndex ++;
            // create string buffer we need for many operations
            StringBuffer strBuf = new StringBuffer (64);
            // With EPF bit 0x100 clear there is a single key usage row saying "not set"; otherwise
            // two rows follow, one for the criticality and one for the list of usages.
            if((inputcert.EPF & 0x100) == 0) {
                // key usage not present
                szCertDatDispl_[0][mnItemsIndex] = PaKo.pszContTypeTexts[38];
                szCertDatDispl_[1][mnItemsIndex] = new String ("not set");
                nValFlDatDispl_[mnItemsIndex] = 0;
                mnItemsIndex ++;
            }
            else {
                // amalgamate the key usage flags
                int nTmp = inputcert.KUF;
                // The list is built from KUF. A clear bit 1 puts the last text of
                // pszExtKeyUsageTexts first. The loop then appends the text of every flag bit that
                // is set, with ", " in front whenever something precedes it. Example: bit 1 set
                // plus the bits of entries 0 and 2 gives "T0, T2"; bit 1 clear plus entry 0 gives
                // "Tlast, T0".
                int nCnt = 0;
                // Setting nCnt to the array length here makes the first matching bit in the loop
                // add a separator after this leading text.
                if((nTmp & 1) == 0) {
                    nCnt = PaKo.pszExtKeyUsageTexts.length;
                    strBuf.append (PaKo.pszExtKeyUsageTexts[nCnt - 1]);
                }
                // The index runs over pnExtKeyUsageFlagsBits but also reads pszExtKeyUsageTexts,
                // so the text array needs at least as many entries as the bit array.
                for (int nLauref = 0; nLauref < PaKo.
                        pnExtKeyUsageFlagsBits.length; nLauref ++) {
                    if(nCnt != 0 && (nTmp & PaKo.
                            pnExtKeyUsageFlagsBits[nLauref]) != 0) {
                        strBuf.append (", ");
                        nCnt = 0;
                    }
                    if((nTmp & PaKo.
                            pnExtKeyUsageFlagsBits[nLauref]) != 0) {
                        strBuf.append (PaKo.
                            pszExtKeyUsageTexts[nLauref]);
                        nCnt ++;
                    }
                }
                // add the key usage flag(s) entries
                szCertDatDispl_[0][mnItemsIndex] = PaKo.pszContTypeTexts[38];
                // KUF bit 2 alone decides between "critical" and "non-critical" for the row with
                // label 38.
                if((nTmp & 2) == 0) {
                    szCertDatDispl_[1][mnItemsIndex] = 
                        new String ("non-critical");
                }
                else {
                    szCertDatDispl_[1][mnItemsIndex] = 
                        new String ("critical");
                }
                nValFlDatDispl_[mnItemsIndex] = 0;
                mnItemsIndex ++;
                szCertDatDispl_[0][mnItemsIndex] = PaKo.pszContTypeTexts[39];
                // An empty buffer means no known bit was set and bit 1 was set, so a fixed text is
                // shown instead of a blank value.
                if(strBuf.length () <= 0) {
                    szCertDatDispl_[1][mnItemsIndex] = 
                        new String ("unknown key usage(s)");
                }
                else {
                    szCertDatDispl_[1][mnItemsIndex] = strBuf.toString ();
                }
                nValFlDatDispl_[mnItemsIndex] = 1;
                mnItemsIndex ++;
                // get ready to accept values
                strBuf.setLength (0);
            }
            // With EPF bit 0x10 clear there is one row with label 40; otherwise three rows follow
            // with labels 41, 42 and 43, showing the criticality, the CA flag and the number taken
            // from BCP.
            if((inputcert.EPF & 0x10) == 0) {
                // basic constraints not present
                szCertDatDispl_[0][mnItemsIndex] = PaKo.pszContTypeTexts[40];
                szCertDatDispl_[1][mnItemsIndex] = new String ("not set");
                nValFlDatDispl_[mnItemsIndex] = 0;
                mnItemsIndex ++;
            }
            else {
                // add the basic constraints entries
                szCertDatDispl_[0][mnItemsIndex] = PaKo.pszContTypeTexts[41];
                // BCM bit 2 gives the criticality. The next row tests for a BCM of exactly -1
                // before it looks at bit 1.
                if((inputcert.BCM & 2) == 0) {
                    szCertDatDispl_[1][mnItemsIndex] = 
                        new String ("non-critical");
                }
                else {
                    szCertDatDispl_[1][mnItemsIndex] = 
                        new String ("critical");
                }
                nValFlDatDispl_[mnItemsIndex] = 0;
                mnItemsIndex ++;
                szCertDatDispl_[0][mnItemsIndex] = PaKo.pszContTypeTexts[42];
                // A BCM of -1 is checked first, because -1 has every bit set and would otherwise
                // read as "may act as CA".
                if(inputcert.BCM == -1) {
                    szCertDatDispl_[1][mnItemsIndex] = 
                        new String ("not set");
                }
                else if((inputcert.BCM & 1) == 0) {
                    szCertDatDispl_[1][mnItemsIndex] = 
                        new String ("may not act as CA");
                }
                else {
                    szCertDatDispl_[1][mnItemsIndex] = 
                        new String ("may act as CA");
                }
                nValFlDatDispl_[mnItemsIndex] = 0;
                mnItemsIndex ++;
                szCertDatDispl_[0][mnItemsIndex] = PaKo.pszContTypeTexts[43];
                // A BCP of -1 or below prints "undefined"; any other value is printed as a decimal
                // number.
                if(inputcert.BCP <= -1) {
                    szCertDatDispl_[1][mnItemsIndex] = 
                        new String ("undefined");
                }
                else {
                    szCertDatDispl_[1][mnItemsIndex] = Integer.toString (inputcert.BCP);
                }
                nValFlDatDispl_[mnItemsIndex] = 0;
                mnItemsIndex ++;
            }
            // The extended key usage rows appear only when EPF bit 2 is set and EKU has bit 1 or
            // bit 2 set; otherwise this block adds nothing.
            if(((inputcert.EPF & 2) != 0) && 
                    ((inputcert.EKU & 2) != 0 || 
                    (inputcert.EKU & 1) != 0)) {
                // add the critical flag entry of the extended key usage
                szCertDatDispl_[0][mnItemsIndex] = PaKo.pszContTypeTexts[44];
                if((inputcert.EKU & 2) == 0) {
                    szCertDatDispl_[1][mnItemsIndex] = 
                        new String ("non-critical");
                }
                else {
                    szCertDatDispl_[1][mnItemsIndex] = 
                        new String ("critical");
                }
                nValFlDatDispl_[mnItemsIndex] = 0;
                mnItemsIndex ++;
                // After the criticality row there is exactly one more row: "invalid" with label 45
                // when EKU bit 1 is clear, "not present" with label 46 when the int sign bit
                // 0x80000000 is clear (that is, EKU is not negative), and otherwise the usage list
                // built from PXKP.
                if((inputcert.EKU & 1) == 0) {
                    szCertDatDispl_[0][mnItemsIndex] = 
                        PaKo.pszContTypeTexts[45];
                    szCertDatDispl_[1][mnItemsIndex] = 
                        new String ("invalid");
                    nValFlDatDispl_[mnItemsIndex] = 0;
                    mnItemsIndex ++;
                }
                else if((inputcert.EKU & 0x80000000) == 0) {
                    szCertDatDispl_[0][mnItemsIndex] = 
                        PaKo.pszContTypeTexts[46];
                    szCertDatDispl_[1][mnItemsIndex] = 
                        new String ("not present");
                    nValFlDatDispl_[mnItemsIndex] = 2;
                    mnItemsIndex ++;
                }
                else {
                    // amalgamate single usage flags: key and value
                    int nTmp = inputcert.PXKP;
                    // Same joining scheme as the key usage list, but without a leading text.
                    // Example: PXKP matching entries 1 and 3 gives "E1, E3". strBuf is empty here
                    // because the key usage block reset it.
                    int nCnt = 0;
                    for(int nLauref = 0; nLauref < PaKo.
                            pnExtExtKeyUsgFlagsBits.length; 
                            nLauref ++) {
                        if(nCnt != 0 && (nTmp & PaKo.
                                pnExtExtKeyUsgFlagsBits[nLauref]) != 0) {
                            strBuf.append(", ");
                            nCnt = 0;
                        }
                        if((nTmp & PaKo.
                                pnExtExtKeyUsgFlagsBits[nLauref]) != 0) {
                            strBuf.append(PaKo.
                                pszExtExtKeyUsgTexts[nLauref]);
                            nCnt ++;
                        }
                    }
                    // add the key usage entry
                    szCertDatDispl_[0][mnItemsIndex] = 
                        PaKo.pszContTypeTexts[46];
                    if(strBuf.length () <= 0) {
                        szCertDatDispl_[1][mnItemsIndex] = 
                            new String ("unknown key usage(s)");
                    }
                    else {
                        szCertDatDispl_[1][mnItemsIndex] = strBuf.toString ();
                    }
                    nValFlDatDispl_[mnItemsIndex] = 2;
                    mnItemsIndex ++;
                    // get ready to accept values
                    strBuf.setLength(0);
                }
            }
            // Subject alternative names are decoded from r. The first call, with a null
            // destination, only asks how many items there are.
            if((inputcert.EPF & 0x40) != 0) {
                if(inputcert.r != null) {
                    // The holder is created here, so the capacity passed to the second call is
                    // exactly the count returned by the first call.
                    int[] p2returnsze = new int[1];
                    p2returnsze[0] = 0;
                    returnf = h1.m_extract_alter_name(inputcert.r, 
                        null, p2returnsze);
                    if(returnf == 0) {
                        int nItemsAvailNeeded = p2returnsze[0];
                        // The count must be positive and even, because the items come as tag and
                        // value pairs. Example: 6 means three names; 0 or an odd count adds not
                        // even the heading row.
                        if(nItemsAvailNeeded > 0 && ((nItemsAvailNeeded & 1) 
                                == 0)) {
                    
                            // add EXT subject alternative name entry
                            szCertDatDispl_[0][mnItemsIndex] = 
                                PaKo.pszContTypeTexts[47];
                            szCertDatDispl_[1][mnItemsIndex] = null;
                            nValFlDatDispl_[mnItemsIndex] = 0;
                            mnItemsIndex ++;
                            int pnContentIds = 0;
                            int nItemsAvail = 0;// to receive
                            i2[] p2stsVal = new i2[1];
                            p2stsVal[0] = null;
                            // H1D is given the required count and must leave p2stsVal[0] set,
                            // because that structure's fields are read right after the second
                            // extraction fills it.
                            returnf = h1.H1D (p2stsVal, nItemsAvailNeeded);
                            if(returnf == 0) {
                                // p2returnsze[0] carries the capacity into the second call and
                                // holds the number of items actually written when it returns.
                                p2returnsze[0] = nItemsAvailNeeded;
                                returnf = h1.m_extract_alter_name(
                                    inputcert.r, p2stsVal, p2returnsze);
                                if(returnf == 0) {
                                    i1[] pstTlv = p2stsVal[0].p;
                                    nItemsAvail = p2returnsze[0];
                                    String strCid = null;
                                    // the items come in pairs: tag, then value
                                    for (int lauref = 0; 
                                            lauref < nItemsAvail; lauref ++) {
                                        // The loop body advances lauref a second time, so each
                                        // pass handles one pair. Example: 6 items give the pairs
                                        // (0,1), (2,3) and (4,5). pnContentIds is cleared first so
                                        // that a missing or empty tag item makes the pair be
                                        // skipped.
                                        pnContentIds = 0;
                                        // Both the tag test and the value test check lauref
                                        // against the count in p2stsVal[0], so an item index past
                                        // the filled part is never read.
                                        if(lauref < p2stsVal[0].c && pstTlv[lauref].l > 0) {
                                            // Only the first byte of the tag item is read. Its low
                                            // five bits select the label: 1, 2, 3, 4, 6, 7 and 8
                                            // are known, and any other number clears pnContentIds
                                            // so that the value item is skipped.
                                            pnContentIds = pstTlv[lauref].b[pstTlv[lauref].o] & 0xff;
                                            if((pnContentIds & 0x1f) == 1) {
                                                strCid = new String ("      RFC822Name");
                                            }
                                            else if((pnContentIds & 0x1f) == 2) {
                                                strCid = new String ("      DNSName");
                                            }
                                            else if((pnContentIds & 0x1f) == 3) {
                                                strCid = new String ("      X400Address");
                                            }
                                            else if((pnContentIds & 0x1f) == 4) {
                                                strCid = new String ("      DirectoryName");
                                            }
                                            else if((pnContentIds & 0x1f) == 6) {
                                                strCid = new String ("      UniformResourceIdentifier");
                                            }
                                            else if((pnContentIds & 0x1f) == 7) {
                                                strCid = new String ("      IPAddress");
                                            }
                                            else if((pnContentIds & 0x1f) == 8) {
                                                strCid = new String ("      RegisteredID");
                                            }
                                            else {
                                                pnContentIds = 0;
                                            }
                                            // The label is written into the current slot, but it
                                            // counts only when a value row follows and advances
                                            // mnItemsIndex; otherwise the next row overwrites it.
                                            if(pnContentIds != 0) {
                                                szCertDatDispl_[0][mnItemsIndex] = strCid;
                                            }
                                        }
                                        // This moves to the value item of the pair, and the
                                        // for-loop increment then moves past it.
                                        lauref ++;
                                        // Bit 0x20 of the tag byte separates constructed values,
                                        // which only directory names get decoded, from primitive
                                        // values, which are turned into text directly.
                                        if(lauref < p2stsVal[0].c && pnContentIds != 0) {
                                            // A primitive value fills one row with flag 1, as long
                                            // as it is not empty and it converts.
                                            if((pnContentIds & 0x20) == 0) {
                                                // primitive encoding
                                                if(pstTlv[lauref].l > 0) {
                                                    strCid = null;
                                                    // Type 8 is shown through OIDToIntStr; every other
                                                    // primitive type is decoded as UTF-8 bytes. If
                                                    // decoding fails, strCid becomes null and no row is
                                                    // added.
                                                    if((pnContentIds & 0x1f) != 8) {
                                                        try {
                                                            strCid = new String (
                                                                pstTlv[lauref].b, pstTlv[lauref].o, 
                                                                pstTlv[lauref].l, "UTF8");
                                                        }
                                                        catch (Throwable ze) {
                                                            strCid = null;
                                                        }
                                                    }
                                                    else {
                                                        // registered ID: show the OID
                                                        returnf = hasn1hli.OIDToIntStr (
                                                            pstTlv[lauref].b, pstTlv[lauref].o, pstTlv[lauref].l, 
                                                            pszTextMain2Disp, null);
                                                        if(returnf == 0) {
                                                            strCid = CmFileDesc.fromStringArrayToJavaString (
                                                                pszTextMain2Disp[0]);
                                                        }
                                                        pszTextMain2Disp[0] = null;
                                                    }
                                                    // strCid now holds the value, not the label. The
                                                    // label stays in row 0, where it was written above.
                                                    if(strCid != null) {
                                                        szCertDatDispl_[1][mnItemsIndex] = strCid;
                                                        nValFlDatDispl_[mnItemsIndex] = 1;
                                                        mnItemsIndex ++;
                                                    }
                                                }
                                            }
                                            else {
                                                // constructed encoding, only directory names are decoded
                                                boolean mbStrValueFound = false;
                                                // mbInSeqOrSet becomes true once a value tag turns
                                                // up inside a SEQUENCE or SET. mbStrValueFound
                                                // records that a string or octet value was appended.
                                                // A row is emitted only when both hold.
                                                boolean mbInSeqOrSet = false;
                                                // Directory names are parsed byte by byte. Each step
                                                // reads a tag byte, then its length bytes, then (for
                                                // value tags only) the content. Each consumed byte
                                                // count is subtracted from every open length on the
                                                // stack.
                                                if((pnContentIds & 0x1f) == 4) {
                                                    int nDirNameLen = pstTlv[lauref].l;
                                                    if(nDirNameLen > 0) {
                                                        int[][] p2nAllLs = new int[1][];
                                                        int[][] p2nAllDns = new int[1][];
                                                        // The stack gets nDirNameLen + 1 slots. Each open
                                                        // element takes two slots and at least two bytes, so
                                                        // this is enough for any nesting the data can hold.
                                                        int nAllLsItemsLen = nDirNameLen + 1;
                                                        // stack of open elements: [0] total length,
                                                        // then pairs of tag and remaining length
                                                        int[] nAllLs = new int[nAllLsItemsLen];
                                                        for(int nLauref = 0; nLauref < nAllLsItemsLen; nLauref++) {
                                                            nAllLs[nLauref] = 0;
                                                        }
                                                        // Slot 0 holds the number of bytes still to read in
                                                        // the whole name; parsing succeeds only when it
                                                        // reaches 0 together with every nested length.
                                                        nAllLs[0] = nDirNameLen;
                                                        int nAllLsIdx = 1;
                                                        // counters of completed SEQUENCEs and SETs
                                                        int[] nAllDns = new int[2];
                                                        // nAllDns[0] counts closed SEQUENCEs and nAllDns[1]
                                                        // closed SETs since the last row. The helper updates
                                                        // them through p2nAllDns.
                                                        nAllDns[0] = 0;
                                                        nAllDns[1] = 0;
                                                        p2nAllDns[0] = nAllDns;
                                                        int nInnerIdx = 0;
                                                        // The loop stops when the bytes run out or the stack
                                                        // is full. Worked example: a name SEQUENCE of 15
                                                        // bytes holding a SET, then a SEQUENCE, then a
                                                        // 3-byte OID and a 2-byte UTF8String. After the
                                                        // string is read, all three constructed elements
                                                        // close, nAllDns becomes {2, 1}, nAllLsIdx returns
                                                        // to 1, slot 0 reaches 0 and one row "name = value"
                                                        // is emitted.
                                                        while(nInnerIdx < nDirNameLen && nAllLsIdx < nAllLsItemsLen) {
                                                            // The whole byte is kept as the tag, so the
                                                            // comparisons below use the full values: 48 and 49
                                                            // for SEQUENCE and SET, and 6, 4, 12, 19, 20 and 22
                                                            // for value tags.
                                                            int nUcContIdn = 
                                                                pstTlv[lauref].b[pstTlv[lauref].o + nInnerIdx] & 0xff;
                                                            nInnerIdx ++;
                                                            // the tag byte is consumed
                                                            p2nAllLs[0] = nAllLs;
                                                            // The tag byte is subtracted from every open length.
                                                            // A lower index means that elements closed, and -3
                                                            // means a length went below zero.
                                                            int nNewIdx = m_decrease_subjaltnam_lengths(
                                                                p2nAllLs, nAllLsIdx, 1, p2nAllDns);
                                                            p2nAllLs[0] = null;
                                                            if(nNewIdx < 0) {
                                                                System.out.println("ImpCertDlg.fillCertDataDisplayInfo: " +
                                                                    "Subject Alternative Name as constructed identifier " +
                                                                    "of type = \""+strCid.trim ()+"\" could not be " +
                                                                    "interpreted or the data are corrupted.\n");
                                                                break;
                                                            }
                                                            // A positive result replaces the index, whether
                                                            // elements closed or not. A result of 0 only occurs
                                                            // for a zero byte count, which is never passed here.
                                                            if(nNewIdx > 0) {
                                                                nAllLsIdx = nNewIdx;
                                                            }
                                                            // The tag is pushed on top of the stack and the
                                                            // index becomes even; the element's length goes into
                                                            // the next slot once it has been read.
                                                            if(nAllLsIdx < nAllLsItemsLen) {
                                                                nAllLs[nAllLsIdx] = nUcContIdn;
                                                                nAllLsIdx ++;
                                                            }
                                                            // OID, OCTET STRING or one of the string types
                                                            boolean mbValueTag = nUcContIdn == 6 || nUcContIdn == 4 || 
                                                                nUcContIdn == 12 || nUcContIdn == 19 || 
                                                                nUcContIdn == 20 || nUcContIdn == 22;
                                                            // For a value tag the stack is scanned downwards
                                                            // over the tag slots (the odd indices below the one
                                                            // just pushed) for a SEQUENCE or SET. Example:
                                                            // nAllLsIdx 8 checks slots 7, 5, 3 and 1.
                                                            if(mbValueTag) {
                                                                // is the value inside a SEQUENCE or SET?
                                                                for (int nStackIdx = (nAllLsIdx & ~1) - 1; nStackIdx > 0; 
                                                                        nStackIdx -= 2) {
                                                                    // Finding one enclosing SEQUENCE or SET is enough;
                                                                    // the scan stops at the first one.
                                                                    if(nAllLs[nStackIdx] == 48 || nAllLs[nStackIdx] == 49) {
                                                                        mbInSeqOrSet = true;
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            else {
                                                                // Any tag that is neither a value tag nor a SEQUENCE
                                                                // or SET ends the parse with a message. The
                                                                // constructed bit 0x20 only changes the wording of
                                                                // the extra message.
                                                                if(nUcContIdn != 48 && nUcContIdn != 49) {
                                                                    System.out.println("ImpCertDlg.fillCertDataDisplayInfo: " +
                                                                        "Subject Alternative Name as constructed identifier " +
                                                                        "of type = \""+strCid.trim ()+"\" is not yet " +
                                                                        "implemented or the data are corrupted.\n");
                                                                    if((nUcContIdn & 0x20) != 0) {
                                                                        System.out.println("Inner constructed identifier found" +
                                                                            " in the alternative name data.\n");
                                                                    }
                                                                    break;
                                                                }
                                                                // For a SEQUENCE or SET the holder is set to -1
                                                                // before it is cleared again for the length read. It
                                                                // only matters if the tag was the last byte of the
                                                                // name and the loop ends at the continue below.
                                                                p2returnsze[0] = -1;
                                                            }
                                                            // A tag as the last byte leaves no room for a
                                                            // length. The loop then ends, and the final check
                                                            // reports the unfinished stack.
                                                            if(nInnerIdx >= nDirNameLen) {
                                                                continue;
                                                            }
                                                            // read the length of the element
                                                            p2returnsze[0] = 0;
                                                            // H1V returns the number of length bytes and writes
                                                            // the decoded length into p2returnsze[0]. A result
                                                            // of 0 or below ends the parse.
                                                            int nLenOfLen = h1.H1V (pstTlv[lauref].b, 
                                                                pstTlv[lauref].o + nInnerIdx, nDirNameLen - nInnerIdx, 
                                                                p2returnsze);
                                                            if(nLenOfLen <= 0) {
                                                                System.out.println("ImpCertDlg.fillCertDataDisplayInfo: " +
                                                                    "Subject Alternative Name as constructed identifier " +
                                                                    "of type = \""+strCid.trim ()+"\" is not yet " +
                                                                    "implemented or the data (length) are corrupted.\n");
                                                                break;
                                                            }
                                                            // The length bytes are consumed and subtracted just
                                                            // like the tag byte.
                                                            nInnerIdx += nLenOfLen;
                                                            p2nAllLs[0] = nAllLs;
                                                            nNewIdx = m_decrease_subjaltnam_lengths(
                                                                p2nAllLs, nAllLsIdx, nLenOfLen, p2nAllDns);
                                                            p2nAllLs[0] = null;
                                                            if(nNewIdx < 0) {
                                                                System.out.println("ImpCertDlg.fillCertDataDisplayInfo: " +
                                                                    "Subject Alternative Name as constructed identifier " +
                                                                    "of type = \""+strCid.trim ()+"\" could not be " +
                                                                    "interpreted or the data are corrupted.\n");
                                                                break;
                                                            }
                                                            // When the length bytes finish an enclosing element,
                                                            // the returned index is lower. The current tag is
                                                            // then moved down to the new top so that its length
                                                            // can be pushed next to it.
                                                            if(nNewIdx > 0 && nNewIdx < nAllLsIdx) {
                                                                // keep the current tag on top of the stack
                                                                nAllLs[nNewIdx] = nAllLs[nAllLsIdx - 1];
                                                                nAllLsIdx = nNewIdx + 1;
                                                            }
                                                            // The element's length is pushed onto the stack, so
                                                            // later subtractions count down its content and
                                                            // close it at zero.
                                                            if(nAllLsIdx < nAllLsItemsLen) {
                                                                nAllLs[nAllLsIdx] = p2returnsze[0];
                                                                nAllLsIdx ++;
                                                            }
                                                            // For a SEQUENCE or SET nothing more is read: the
                                                            // next pass handles its first inner tag.
                                                            if(!mbValueTag) {
                                                                // SEQUENCE or SET: continue with its content
                                                                continue;
                                                            }
                                                            // The content is read only when it fits into the
                                                            // remaining bytes. If it does not, the subtraction
                                                            // below drives slot 0 below zero, and the helper's
                                                            // -3 ends the loop with the corrupted-data message.
                                                            if(p2returnsze[0] <= nDirNameLen - nInnerIdx) {
                                                                System.out.println("Subject Alt Name: "+
                                                                    "data now; c-value = "+nUcContIdn+".");
                                                                if(nUcContIdn == 6) {
                                                                    // attribute type OID
                                                                    i1 stOidTlv = new i1 ();
                                                                    stOidTlv.b = pstTlv[lauref].b;
                                                                    stOidTlv.o = pstTlv[lauref].o + nInnerIdx;
                                                                    stOidTlv.l = p2returnsze[0];
                                                                    int[] p2nRdnId = new int[1];
                                                                    p2nRdnId[0] = -1;
                                                                    // H6A gets a TLV view over the OID content and
                                                                    // writes an identifier into p2nRdnId. If H6A returns
                                                                    // nonzero, nothing is appended for that OID.
                                                                    if(h1.H6A (stOidTlv, p2nRdnId) != 0) {
                                                                        System.out.println("ImpCertDlg.fillCertDataDisplayInfo: " +
                                                                            "Subject Alternative Name as constructed identifier " +
                                                                            "of type = \""+strCid.trim ()+"\" could not be " +
                                                                            "interpreted or a data entry is corrupted.\n");
                                                                    }
                                                                    else {
                                                                        String strOidName;
                                                                        // The label lookup is the same as in the issuer and
                                                                        // subject blocks. trim drops the padding those texts
                                                                        // carry, and -1 selects "unspecified RDN item".
                                                                        if(p2nRdnId[0] >= 0) {
                                                                            int nRdnLauref;
                                                                            for (nRdnLauref = 0; nRdnLauref < PaKo.
                                                                                    pnRdnStringSortArray.length; 
                                                                                    nRdnLauref++) {
                                                                                if(PaKo.pnRdnStringSortArray[nRdnLauref] == 
                                                                                        p2nRdnId[0]) {
                                                                                    break;
                                                                                }
                                                                            }
                                                                            if(nRdnLauref < PaKo.pnRdnStringSortArray.length) {
                                                                                strOidName = PaKo.
                                                                                    pszContTypeTexts[7 + nRdnLauref].trim ();
                                                                            }
                                                                            else {
                                                                                strOidName = new String ("unknown RDN item");
                                                                            }
                                                                        }
                                                                        else {
                                                                            strOidName = new String ("unspecified RDN item");
                                                                        }
                                                                        System.out.println("Subject Alt Name: "+
                                                                            "data now; object ID name = "+strOidName+".");
                                                                        // " = " joins successive parts, so an OID name
                                                                        // followed by its value builds "name = value". The
                                                                        // buffer is cleared each time a row is emitted.
                                                                        if(strBuf.length () > 0) {
                                                                            strBuf.append(" = ");
                                                                        }
                                                                        strBuf.append(strOidName);
                                                                    }
                                                                }
                                                                else {
                                                                    try {
                                                                        String strValue;
                                                                        // Tag 12 is decoded as UTF-8. The other string tags
                                                                        // and OCTET STRING use the platform default charset.
                                                                        // A decoding exception is caught below and the value
                                                                        // is skipped.
                                                                        if(nUcContIdn == 12) {
                                                                            strValue = new String (pstTlv[lauref].b, 
                                                                                pstTlv[lauref].o + nInnerIdx, 
                                                                                p2returnsze[0], "UTF8");
                                                                        }
                                                                        else {
                                                                            strValue = new String (pstTlv[lauref].b, 
                                                                                pstTlv[lauref].o + nInnerIdx, 
                                                                                p2returnsze[0]);
                                                                        }
                                                                        System.out.println("Subject Alt Name: "+
                                                                            "data now; string value = "+strValue+".");
                                                                        if(strBuf.length () > 0) {
                                                                            strBuf.append(" = ");
                                                                        }
                                                                        strBuf.append(strValue);
                                                                        mbStrValueFound = true;
                                                                    }
                                                                    catch (Throwable ze) {
                                                                        // value cannot be decoded, skip it
                                                                    }
                                                                }
                                                            }
                                                            // The content is consumed and subtracted; this is
                                                            // the step that closes the value element and any
                                                            // enclosing elements that end with it.
                                                            nInnerIdx += p2returnsze[0];
                                                            p2nAllLs[0] = nAllLs;
                                                            nNewIdx = m_decrease_subjaltnam_lengths(
                                                                p2nAllLs, nAllLsIdx, p2returnsze[0], p2nAllDns);
                                                            p2nAllLs[0] = null;
                                                            if(nNewIdx < 0) {
                                                                System.out.println("ImpCertDlg.fillCertDataDisplayInfo: " +
                                                                    "Subject Alternative Name as constructed identifier " +
                                                                    "of type = \""+strCid.trim ()+"\" could not be " +
                                                                    "interpreted or the data are corrupted.\n");
                                                                break;
                                                            }
                                                            // A lower index after a value means elements closed.
                                                            // A row with flag 2 is added only when at least one
                                                            // SEQUENCE and one SET have closed since the last
                                                            // row, a value was found, and it sat inside a
                                                            // SEQUENCE or SET. All four markers are then reset
                                                            // for the next attribute.
                                                            if(nNewIdx > 0) {
                                                                nAllLsIdx = nNewIdx;
                                                                // a complete attribute has been read: add a row
                                                                if(nAllDns[0] > 0 && nAllDns[1] > 0 && 
                                                                        mbStrValueFound && mbInSeqOrSet) {
                                                                    // The value is written before the label, and the
                                                                    // label is the DirectoryName text chosen from the
                                                                    // tag byte of this pair.
                                                                    szCertDatDispl_[1][mnItemsIndex] = strBuf.toString ();
                                                                    szCertDatDispl_[0][mnItemsIndex] = strCid;
                                                                    nValFlDatDispl_[mnItemsIndex] = 2;
                                                                    mnItemsIndex ++;
                                                                    strBuf.setLength(0);
                                                                    nAllDns[0] = 0;
                                                                    nAllDns[1] = 0;
                                                                    mbStrValueFound = false;
                                                                    mbInSeqOrSet = false;
                                                                }
                                                            }
                                                        }// main while
                                                        // Success means every byte was consumed (slot 0 is
                                                        // 0) and every element was closed (only slot 0 is
                                                        // left). Anything else, including an early break,
                                                        // prints the message. Rows already emitted are kept.
                                                        if(!(nAllLsIdx == 1 && nAllLs[0] == 0)) {
                                                            System.out.println("ImpCertDlg.fillCertDataDisplayInfo: " +
                                                                "Subject Alternative Name as constructed identifier " +
                                                                "of type = \""+strCid.trim ()+"\" could not be processed " +
                                                                    "correctly or the data are corrupted.\n");
                                                        }
                                                    }
                                                }
                                                else {
                                                    // Other constructed types are only reported; the
                                                    // label written for this pair is overwritten by the
                                                    // next row.
                                                    System.out.println("Subject Alternative Name as constructed " +
                                                        "identifier of type = \""+strCid.trim ()+"\" is not " +
                                                            "yet implemented.\n");
                                                }
                                            }
                                        }
                                    }// pstTlv a list of composite objects, elements of the subjectAltName
                                    // Text left in the buffer by an interrupted directory name is
                                    // dropped here, so it cannot leak into the fingerprint or
                                    // issuer name handling.
                                    strBuf.setLength(0);
                                }
                            }
                        }
                    }
                }
            }
            // Issuer alternative names come from s and are processed like the subject names above,
            // with two differences: constructed values of every type are only reported, and
            // primitive values use the platform default charset instead of UTF-8.
            if((inputcert.EPF & 0x20) != 0) {
                if(inputcert.s != null) {
                    int[] p2returnsze = new int[1];
                    p2returnsze[0] = 0;
                    returnf = h1.m_extract_alter_name(inputcert.s, null, 
                        p2returnsze);
                    if(returnf == 0) {
                        // The same rule applies: no heading and no rows unless the count is
                        // positive and even.
                        int nItemsAvailNeeded = p2returnsze[0];
                        if(nItemsAvailNeeded > 0 && ((nItemsAvailNeeded & 1) 
                                == 0)) {
                    
                            // add EXT issuer alternative name entry
                            szCertDatDispl_[0][mnItemsIndex] = 
                                PaKo.pszContTypeTexts[48];
                            szCertDatDispl_[1][mnItemsIndex] = null;
                            nValFlDatDispl_[mnItemsIndex] = 0;
                            mnItemsIndex ++;
                            int pnContentIds = 0;
                            i2[] p2stsVal = new i2[1];
                            p2stsVal[0] = null;
                            returnf = h1.H1D (p2stsVal, nItemsAvailNeeded);
                            if(returnf == 0) {
                                p2returnsze[0] = nItemsAvailNeeded;
                                returnf = h1.m_extract_alter_name(
                                    inputcert.s, p2stsVal, p2returnsze);
                                if(returnf == 0) {
                                    i1[] pstTlv = p2stsVal[0].p;
                                    String strCid = null;
                                    // the items come in pairs: tag, then value
                                    for (int lauref = 0; 
                                            lauref < p2returnsze[0]; lauref ++) {
                                        // The loop bound is the count returned by the second
                                        // extraction, and the second lauref increment inside the
                                        // body handles the value item of each pair.
                                        pnContentIds = 0;
                                        if(lauref < p2stsVal[0].c && pstTlv[lauref].l > 0) {
                                            pnContentIds = pstTlv[lauref].b[pstTlv[lauref].o] & 0x00ff;
                                            if((pnContentIds & 0x1f) == 1) {
                                                strCid = new String ("      RFC822Name");
                                            }
                                            else if((pnContentIds & 0x1f) == 2) {
                                                strCid = new String ("      DNSName");
                                            }
                                            else if((pnContentIds & 0x1f) == 3) {
                                                strCid = new String ("      X400Address");
                                            }
                                            else if((pnContentIds & 0x1f) == 4) {
                                                strCid = new String ("      DirectoryName");
                                            }
                                            else if((pnContentIds & 0x1f) == 6) {
                                                strCid = new String ("      UniformResourceIdentifier");
                                            }
                                            else if((pnContentIds & 0x1f) == 7) {
                                                strCid = new String ("      IPAddress");
                                            }
                                            else if((pnContentIds & 0x1f) == 8) {
                                                strCid = new String ("      RegisteredID");
                                            }
                                            else {
                                                pnContentIds = 0;
                                            }
                                            if(pnContentIds != 0) {
                                                szCertDatDispl_[0][mnItemsIndex] = strCid;
                                            }
                                        }
                                        lauref ++;
                                        if(lauref < p2stsVal[0].c && pnContentIds != 0) {
                                            if((pnContentIds & 0x20) == 0) {
                                                // primitive encoding
                                                if(pstTlv[lauref].l > 0) {
                                                    strCid = null;
                                                    // Type 8 again goes through OIDToIntStr; every other
                                                    // type is decoded with the default charset.
                                                    if((pnContentIds & 0x1f) != 8) {
                                                        try {
                                                            // Unlike the subject branch, no charset is named
                                                            // here, so the result depends on the platform
                                                            // default.
                                                            strCid = new String (
                                                                pstTlv[lauref].b, pstTlv[lauref].o, 
                                                                pstTlv[lauref].l);
                                                        }
                                                        catch (Throwable ze) {
                                                            strCid = null;
                                                        }
                                                    }
                                                    else {
                                                        // registered ID: show the OID
                                                        returnf = hasn1hli.OIDToIntStr (
                                                            pstTlv[lauref].b, pstTlv[lauref].o, pstTlv[lauref].l, 
                                                            pszTextMain2Disp, null);
                                                        if(returnf == 0) {
                                                            strCid = CmFileDesc.fromStringArrayToJavaString (
                                                                pszTextMain2Disp[0]);
                                                        }
                                                        pszTextMain2Disp[0] = null;
                                                    }
                                                    if(strCid != null) {
                                                        szCertDatDispl_[1][mnItemsIndex] = strCid;
                                                        nValFlDatDispl_[mnItemsIndex] = 1;
                                                        mnItemsIndex ++;
                                                    }
                                                }
                                            }
                                            else {
                                                // constructed encoding
                                                System.out.println("Issuer Alternative Name as constructed" +
                                                    " identifier of type = \""+strCid+"\" " +
                                                        "is not yet implemented.\n");
                                            }
                                        }
                                    }// pstTlv a list of composite objects, elements of the issuerAltName
                                }
                            }
                        }
                    }
                }
            }
        }
        else {
            // add EXT not present entry
            szCertDatDispl_[0][mnItemsIndex] = 
                PaKo.pszContTypeTexts[36];
            // Without extension data only this one row appears, in place of the heading and all
            // extension rows.
            szCertDatDispl_[1][mnItemsIndex] = new String ("not present");
            nValFlDatDispl_[mnItemsIndex] = 0;
            mnItemsIndex ++;
        }
            
        // MD5 and SHA-1 fingerprints of the certificate
        if(inputcert.Cer.c > 0) {
            // Only the first entry of Cer is hashed. M5I is called on a fresh 24-int buffer, M5U
            // is given the bytes, and M5F writes a 16-byte result that is hex-converted and shown
            // under label 49.
            int[] mnStateBuf = new int[24];
            m5.M5I (mnStateBuf);

            // A zero or negative length skips this result and moves straight to the second one.
            int mchFinger_Hex_Length = inputcert.Cer.p[0].l;
            if (mchFinger_Hex_Length > 0) {
                m5.M5U (mnStateBuf, inputcert.Cer.p[0].b, 
                    inputcert.Cer.p[0].o, mchFinger_Hex_Length);

                byte[] uChFingerprint = new byte[16];
                // Math.min only bounds the conversion by the buffer size; here it always yields
                // 16.
                m5.M5F (mnStateBuf, uChFingerprint, 0);

                returnf = hasn1hli.FromBytes_ToHexString(
                    uChFingerprint, 0,  
                    Math.min (16, uChFingerprint.length), 
                    pszTextMain2Disp);
                if(returnf == 0) {
                    String strProv2Disp = 
                        CmFileDesc.fromHexStringToJavaString (
                            pszTextMain2Disp[0]);
                    if(strProv2Disp != null) {
                        // split the fingerprint into lines of fixed length
                        int nNrOfEntry_Plus_1 = CmFileDesc.
                            breakupStringsToFixedLength (
                                strProv2Disp, 24, p2szVal);
                        // breakupStringsToFixedLength cuts the hex text into pieces of 24
                        // characters and stores them in p2szVal[0]. A result of 0 or below puts
                        // the whole text into one row with flag 2.
                        if(nNrOfEntry_Plus_1 <= 0) {
                            szCertDatDispl_[0][mnItemsIndex] = 
                                PaKo.pszContTypeTexts[49];
                            szCertDatDispl_[1][mnItemsIndex] = strProv2Disp;
                            nValFlDatDispl_[mnItemsIndex] = 2;
                            mnItemsIndex ++;
                        }
                        else {
                            // Only the first non-null piece carries label 49; later pieces get a
                            // null label and show as continuation lines. Null slots are skipped,
                            // so the returned count may exceed the number of pieces actually
                            // present.
                            boolean mb2LnMd5Disp = true;
                            for (int nLauref = 0; 
                                    nLauref < nNrOfEntry_Plus_1; 
                                    nLauref ++) {
                                if(p2szVal[0][nLauref] != null) {
                                    String strDestElem = 
                                        new String (p2szVal[0][nLauref]);
                                    szCertDatDispl_[1][mnItemsIndex] = 
                                        strDestElem;
                                    if(mb2LnMd5Disp) {
                                        szCertDatDispl_[0][mnItemsIndex] = 
                                            PaKo.pszContTypeTexts[49];
                                        mb2LnMd5Disp = false;
                                    }
                                    else {
                                        szCertDatDispl_[0][mnItemsIndex] = 
                                            null;
                                    }
                                    nValFlDatDispl_[mnItemsIndex] = 0;
                                    mnItemsIndex ++;
                                }
                            }
                        }
                        // The piece array is dropped so that the second result cannot show pieces
                        // of the first.
                        p2szVal[0] = null;
                    }
                }
                pszTextMain2Disp[0] = null;
            }

            // A fresh state buffer is needed because the first one already holds a finished state.
            // The same Cer bytes go through S1I, S1U and S1F into a 20-byte result.
            mnStateBuf = new int[24];
            s1.S1I (mnStateBuf);

            mchFinger_Hex_Length = inputcert.Cer.p[0].l;
            if (mchFinger_Hex_Length > 0) {
                s1.S1U (mnStateBuf, inputcert.Cer.p[0].b, 
                    inputcert.Cer.p[0].o, mchFinger_Hex_Length);

                byte[] uChFingerprint = new byte[20];
                // This result is split into 30-character pieces and shown under label 50, with the
                // same first-label and continuation rules as above.
                s1.S1F (mnStateBuf, uChFingerprint, 0);

                returnf = hasn1hli.FromBytes_ToHexString(
                    uChFingerprint, 0,  
                    Math.min (20, uChFingerprint.length), 
                    pszTextMain2Disp);
                if(returnf == 0) {
                    String strProv2Disp = 
                        CmFileDesc.fromHexStringToJavaString (
                            pszTextMain2Disp[0]);
                    if(strProv2Disp != null) {
                        // split the fingerprint into lines of fixed length
                        int nNrOfEntry_Plus_1 = CmFileDesc.
                            breakupStringsToFixedLength (
                                strProv2Disp, 30, p2szVal);
                        if(nNrOfEntry_Plus_1 <= 0) {
                            szCertDatDispl_[0][mnItemsIndex] = 
                                PaKo.pszContTypeTexts[50];
                            szCertDatDispl_[1][mnItemsIndex] = strProv2Disp;
                            nValFlDatDispl_[mnItemsIndex] = 2;
                            mnItemsIndex ++;
                        }
                        else {
                            boolean mb2LnSha1Disp = true;
                            for (int nLauref = 0; 
                                    nLauref < nNrOfEntry_Plus_1; 
                                    nLauref ++) {
                                if(p2szVal[0][nLauref] != null) {
                                    String strDestElem = 
                                        new String (p2szVal[0][nLauref]);
                                    szCertDatDispl_[1][mnItemsIndex] = 
                                        strDestElem;
                                    if(mb2LnSha1Disp) {
                                        szCertDatDispl_[0][mnItemsIndex] = 
                                            PaKo.pszContTypeTexts[50];
                                        mb2LnSha1Disp = false;
                                    }
                                    else {
                                        szCertDatDispl_[0][mnItemsIndex] = 
                                            null;
                                    }
                                    nValFlDatDispl_[mnItemsIndex] = 0;
                                    mnItemsIndex ++;
                                }
                            }
                        }
                        p2szVal[0] = null;
                    }
                }
                pszTextMain2Disp[0] = null;
            }
        }
        
        // Either holder may be null; the matching array is then simply not returned. Both arrays
        // always have the same length, and all unused slots keep flag -1.
        if (szCertDatDispl != null) {
            szCertDatDispl[0] = szCertDatDispl_;
        }
        if (nValFlDatDispl != null) {
            nValFlDatDispl[0] = nValFlDatDispl_;
        }
        
    } // end fillCertDataDisplayInfo
    
    
    /** reduce the pending lengths of the open elements by a parsed length
     *  pnEntityLengths[0] holds the total length at index 0, followed by
     *  pairs of tag and remaining length; elements whose remaining length
     *  reaches 0 are closed, closed SEQUENCEs are counted in
     *  pnUniversalsInDiffStruc[0][0] and closed SETs in
     *  pnUniversalsInDiffStruc[0][1]
     * @return new index behind the open elements, 0 when nothing was parsed,
     *   -1 on invalid arguments, -2 when pnEntityLengths[0] is null,
     *   -3 when a remaining length gets negative
	 */
    private static int m_decrease_subjaltnam_lengths(int[][] pnEntityLengths,
            int pArrPrLn, int nParsedLn, int[][] pnUniversalsInDiffStruc) {
        
        // check at least we have array entities and non-negative length incr
        if (pnEntityLengths != null && pArrPrLn > 0 && nParsedLn >= 0) {
            
            // A null stack is rejected before any length is touched.
            if (pnEntityLengths[0] == null) {
                return -2;
            }
            
            // fAktIndex stays 0 when nParsedLn is 0, so the callers' tests for a positive result
            // leave their index unchanged.
            int[] nEntityLengths;
            int fAktIndex = 0;
            
            if(nParsedLn > 0) {
                // from top to bottom over the length entries
                nEntityLengths = pnEntityLengths[0];
                fAktIndex = pArrPrLn;
                // (pArrPrLn - 1) & ~1 is the highest even slot below the next free index, which is
                // the newest stored length whether or not a tag has been pushed above it. Example:
                // pArrPrLn 9 starts at 8 and pArrPrLn 8 starts at 6; both then go down by 2 to
                // slot 0.
                for (int nLenIdx = (pArrPrLn - 1) & ~1; nLenIdx >= 0; nLenIdx -= 2) {
                    nEntityLengths[nLenIdx] -= nParsedLn;
                    // Any length that would go negative stops the loop with -3. Slots above it
                    // have already been reduced and stay that way.
                    if(nEntityLengths[nLenIdx] < 0) {
                        fAktIndex = -3;
                        break;
                    }
                    else if(nEntityLengths[nLenIdx] == 0 && nLenIdx > 0) {
                        // Slot 0 is never closed, and closed elements are counted only when a
                        // counter array with room exists. Index 0 counts tag 48 (SEQUENCE) and
                        // index 1 counts tag 49 (SET).
                        if(pnUniversalsInDiffStruc != null && 
                                pnUniversalsInDiffStruc.length > 0 && 
                                pnUniversalsInDiffStruc[0] != null && 
                                pnUniversalsInDiffStruc[0].length > 0) {
                            // count closed SEQUENCE and SET
                            if(nEntityLengths[nLenIdx-1] == 48) {
                                pnUniversalsInDiffStruc[0][0] ++;
                            }
                            if(pnUniversalsInDiffStruc[0].length > 1 && 
                                    nEntityLengths[nLenIdx-1] == 49) {
                                pnUniversalsInDiffStruc[0][1] ++;
                            }
                        }
                        // the element is complete, remove its tag
                        nEntityLengths[nLenIdx-1] = 0;
                        // Each closed element removes its two slots from the index. Example: index
                        // 9 with two elements closing returns 5; the index never drops below 1, so
                        // slot 0 stays in place.
                        if(fAktIndex > 1) {
                            fAktIndex -= 2;
                        }
                    }
                }
            }
            // With nothing closed, the unchanged index pArrPrLn is returned, and callers take any
            // positive value as the new index.
            return fAktIndex;
        }
        // A null stack holder, an index below 1 or a negative byte count gives -1.
        return -1;
    }
    
    
    /** Force the dialog to appear or to disappear on actual position
     *  Tries to center itself on parent
     */
    public void setVisible(boolean b) {
        
        // The position is computed from the current size before showing. Example: a parent at
        // (100, 50) sized 800 by 600 and a dialog of 450 by 350 give a location of (275, 175).
        if (b) {// center on the parent component
            // getParent returns the owner frame passed to super in the constructor.
            Rectangle r = getParent ().getBounds ();
            Dimension size = getSize ();
            this.setLocation (r.x + (r.width - size.width) / 2, 
                              r.y + (r.height - size.height) / 2);
        }

        // The focus request must come before super.setVisible: for a modal dialog,
        // super.setVisible(true) does not return until the dialog is hidden again. The request is
        // also made when hiding, where it has no visible effect.
        JBtnImpOk.requestFocus ();
        // On the first show, AWT runs addNotify from inside this call, after the centring above,
        // so the centring in addNotify takes effect last.
        super.setVisible (b);
        
    } // end setVisible


    /**Provide a comp with auto fitting size set
     */
    public void addNotify () {

        // The size is read before super.addNotify, while it still describes the wanted content
        // area; the insets become known once the native peer exists.
        Dimension size = getSize ();
        super.addNotify ();
        
        JBtnImpOk.requestFocus ();

        // The flag makes the size correction happen only once, even if addNotify runs again for
        // the same dialog.
        if (frameSizeAdjusted) {
            return;
        }
        frameSizeAdjusted = true;

        Insets insets = getInsets ();
        // Example: a content size of 450 by 350 with insets of 4 at the left, right and bottom and
        // 23 at the top gives a window of 458 by 377.
        setSize (insets.left + insets.right + size.width, 
                insets.top + insets.bottom + size.height);

        // The dialog is centred again after the resize, because the size change moved its centre.
        SwitchTo.centerCompToComp (this, fParentFrame);

    } // end addNotify
    
    
    /**Perform window listener event selection, window listener has 7 members,
     * which to choose and propagate to method depends on event addressee
     */
    public void    windowActivated (WindowEvent evt) {
    	// not used
    }
    public void    windowClosed (WindowEvent evt) {
    	// not used
    }
    /**
     * The user closed the window from its title bar or system menu instead of using a button.
     */
    public void    windowClosing (WindowEvent evt) {
            
    	// The event time is recorded before the source check, so it is logged even for a closing
    	// event from another window.
    	claFSwiTo.m_add_event_time_now (true);
            
    	// Only a close event for this dialog stores the decision; this guard keeps any other
    	// source from changing pnUsrDecn.
    	if(evt.getSource () == this) {
            ImpCertDlg_WindowClosing (evt);
        }
    }
    public void    windowDeactivated (WindowEvent evt) {
    	// not used
    }
    public void    windowDeiconified (WindowEvent evt) {
    	// not used
    }
    public void    windowIconified (WindowEvent evt) {
    	// not used
    }
    public void    windowOpened(WindowEvent evt) {
    	// not used
    }

    
    /**The window is closed by the user: store the decision and hide
     */
    void ImpCertDlg_WindowClosing (WindowEvent event) {
        
        // -41 lets the caller tell a closed window apart from the cancel button or Escape, which
        // store -42.
        if(pnUsrDecn != null) {
            pnUsrDecn[0] = -41;
        }

        ImportCertDlg_ShutDown ();

    } /* end method ImpCertDlg_WindowClosing */


    /**Hides the dialog
     */
    void ImportCertDlg_ShutDown () {

        // The dialog is hidden, not disposed, so the caller's blocking setVisible(true) returns
        // and the same instance could be shown again. Any exception is printed instead of being
        // thrown out of the event handler.
        try {
            setVisible (false); // hide the dialog
        }
        catch (Exception ze) {
            System.out.println ("ImpCertDlg: "+
                "setVisible(false) exception1 = "+ze.toString ()+".");
        }

    } // end method ImportCertDlg_ShutDown
    

    /**Performs the actions which have to be consumed in the listener
     */
    public void    actionPerformed (ActionEvent evt) {
        
        // record the time of the user action
        claFSwiTo.m_add_event_time_now (true);
        
        // The source is compared by identity with the two buttons; any other source is ignored.
        Object zsrc = evt.getSource ();

        if(zsrc == JBtnImpOk) {
            JBtnImpOk_actionPerformed (evt);
        }
        else if(zsrc == JBtnImpCnc) {
            JBtnImpCnc_actionPerformed (evt);
        }
        
    } // end public class method actionPerformed


    /** Action performed due to user action, specialized handler-container,
     * called by actionPerformed, shuts down this dialog
     * @param evt  the action event itself 
     */
    private void JBtnImpOk_actionPerformed (ActionEvent evt) {

        // 1 is the only value that means the user accepted; the decision is stored before the
        // dialog is hidden.
        if(pnUsrDecn != null) {
            pnUsrDecn[0] = 1;
        }

        ImportCertDlg_ShutDown ();

    } // end JBtnImpOk_actionPerformed method

    
    /** action performed due to user action, specialized handler-container,
     * called by actionPerformed, shuts down this dialog
     * @param evt  the action event itself 
     */
    private void JBtnImpCnc_actionPerformed (ActionEvent evt) {

        // The same -42 is stored whether the cancel button is clicked or Escape is released.
        if(pnUsrDecn != null) {
            pnUsrDecn[0] = -42;
        }

        ImportCertDlg_ShutDown ();

    }// end JBtnImpCnc_actionPerformed method
    

    /**Key listener, forwards key presses of the dialog components
     */
    public void keyPressed (KeyEvent evt) {

        // Only the table and the two buttons are handled, which are also the only components this
        // listener was added to.
        Object zsrc = evt.getSource ();
        if(zsrc == JTableCrtDa || zsrc == JBtnImpOk || 
                zsrc == JBtnImpCnc) {
            ImpCertDlg_keyPressed (evt);
        }

    } // end public class method keyPressed

    
    /**Key listener, forwards key releases of the dialog components
     */
    public void keyReleased (KeyEvent evt) {

        // Any JComponent source passes this check; in practice these are the three components the
        // listener was added to.
        if(evt.getSource () instanceof JComponent) {
            ImpCertDlg_keyReleased (evt);
        }

    } // end public class method keyReleased
    
    
    /**receive single characters
     */
    public void keyTyped (KeyEvent evt) {

        // record the time of the user action
		claFSwiTo.m_add_event_time_now (true);
        
    } // end public class method keyTyped


    /**Keyboard action performed due to user action, specialized handler-
     * container, called by keyPressed, ENTER on a button shuts down this dialog
     *  @param evt  the key event itself 
     */
    private void ImpCertDlg_keyPressed (KeyEvent evt) {
        
        Object zsrc = evt.getSource ();
        // Enter is acted on only when a button has the focus. Enter in the table is handled on key
        // release, where it moves the focus to OK.
        if(evt.getKeyCode () == KeyEvent.VK_ENTER && (zsrc == JBtnImpOk || 
                zsrc == JBtnImpCnc)) {

            // A synthetic action event stands in for a click, so Enter goes through exactly the
            // same handler as the mouse.
            ActionEvent zVoidEvent = new ActionEvent (
                evt.getSource (), ActionEvent.ACTION_PERFORMED, 
                    evt.toString ());
            
            if(zsrc == JBtnImpOk) {
                JBtnImpOk_actionPerformed (zVoidEvent);
            }
            else if(zsrc == JBtnImpCnc) {
                JBtnImpCnc_actionPerformed (zVoidEvent);
            }

            // Consuming the key press marks it as handled, so it is not passed on for further
            // processing.
            evt.consume ();
        }
        
    } // end private class method ImpCertDlg_keyPressed


    /**Keyboard action performed due to user action, specialized handler-
     * container, called by keyReleased: ESCAPE cancels the dialog, other
     * keys move the focus
     *  @param evt  the key event itself 
     */
    private void ImpCertDlg_keyReleased (KeyEvent evt) {
        
        Object zsrc = evt.getSource ();
    	int	kvKeyValue = evt.getKeyCode ();
        
        // ESCAPE behaves like the cancel button
        if(kvKeyValue == KeyEvent.VK_ESCAPE) {
            // Escape on any of the three components stores -42 and hides the dialog, even when the
            // second button is not shown.
            JBtnImpCnc_actionPerformed (
                new ActionEvent (evt.getSource (), 
                    ActionEvent.ACTION_PERFORMED, 
                    evt.toString ()));
        }
        else if(zsrc == JTableCrtDa) {
            // ENTER in the table gives the focus to the OK button
            if(kvKeyValue == KeyEvent.VK_ENTER) {
                // Enter released in the table moves the focus to OK, so a second Enter, caught by
                // keyPressed, accepts.
                JBtnImpOk.requestFocus ();
            }
        }
        else if(zsrc == JBtnImpOk) {
            // From OK, Right moves the focus to the second button and Up moves it back to the
            // table; other keys do nothing here.
            if(kvKeyValue == KeyEvent.VK_RIGHT) {
                JBtnImpCnc.requestFocus ();
            }
            else if(kvKeyValue == KeyEvent.VK_UP) {
                JTableCrtDa.requestFocus ();
            }
        }
        else if(zsrc == JBtnImpCnc) {
            // From the second button, Left returns the focus to OK.
            if(kvKeyValue == KeyEvent.VK_LEFT) {
                JBtnImpOk.requestFocus ();
            }
        }
        
    } // end private class method ImpCertDlg_keyReleased
    
}// end of public class ImpCertDlg
