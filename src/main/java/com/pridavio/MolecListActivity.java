/*
 * Shows the molecule catalogue as a list screen that the user can filter by group and by text,
 * sort four ways, and tap to load a molecule. fillAllMolecList builds the static full catalogue
 * once. fillCurMolecList then copies the visible part into ia_cur_mols, sortCurMolecList orders it
 * through needExchange, and the adapter displays it. Group ticks, search text and sort mode live
 * in static fields: onCreate loads them from shared preferences, and the dialogs and the search
 * callback write them back. A tap sends a message, loads the file through CProtMain and closes the
 * screen, and onResume scrolls back to the last loaded name.
 */
package com.pridavio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * The static fields hold the catalogue, the visible list, the adapter, the search text, the sort
 * mode and the group ticks. Because they are static, they outlive one instance of the screen and
 * are shared with the static methods openFile, fillCurMolecList and sortCurMolecList, which can
 * run with no list screen open. The instance fields hold only the current screen, its search
 * dialog and the menu and dialog ids. Implementing SearchDialog.OnSearchChangedListener lets the
 * search dialog report new text through searchChanged.
 */
public class MolecListActivity extends ListActivity
                               implements SearchDialog.OnSearchChangedListener
{
 /**
  * needExchange reads this static value on every comparison, so changing it alone reorders
  * nothing; sortCurMolecList must run afterwards. onCreate reloads it from preferences under
  * CIni.is_par_name_sorting and keeps the current value when nothing is saved. The sorting dialog
  * sets it on each tap and saves it when OK is pressed.
  */
 private static int ii_sorting = 0;                                  // 0 - Group, weight  1 - Weight  2 - Group, name  3 - Name
 /**
  * Labels for the sorting dialog. Position i is the mode number stored in ii_sorting, because the
  * dialog reports the tapped row as that number, so this order must match the case numbers in
  * needExchange, where 0 is Group, weight and 3 is Name.
  */
 public static final CharSequence[] ia_sorting = {"Group, weight", "Weight", "Group, name", "Name"};
 /**
  * Short group names. Each must equal, character for character, the group string given to
  * addMolecule, because getGroupId matches them with compareTo. Each name, after
  * CIni.is_par_prefix_for_groups, is also the preference key that holds that group's tick, so
  * renaming one makes its saved tick fall back to the default true.
  */
 private static final String is_s_cat_alca = "Alkane";
 private static final String is_s_cat_alce = "Alkene";
 private static final String is_s_cat_alcy = "Alkyne";
 private static final String is_s_cat_amac = "Amino acid";
 private static final String is_s_cat_car1 = "Carboxylic 1";
 private static final String is_s_cat_car2 = "Carboxylic 2";
 private static final String is_s_cat_ar_b = "Aromatic B";
 private static final String is_s_cat_ar_n = "Aromatic N";
 private static final String is_s_cat_armz = "Aromatizer";
 private static final String is_s_cat_cahy = "Carbohydrate";
 private static final String is_s_cat_drug = "Drug";
 private static final String is_s_cat_expl = "Explosive";
 private static final String is_s_cat_horm = "Hormone";
 private static final String is_s_cat_lact = "Lactone";
 private static final String is_s_cat_lipd = "Lipid";
 private static final String is_s_cat_neur = "Neurotoxin";
 private static final String is_s_cat_nucl = "Nucleotide";
 private static final String is_s_cat_phot = "Photosyn";
 private static final String is_s_cat_solv = "Solvent";
 private static final String is_s_cat_sacd = "Some acid";
 private static final String is_s_cat_spir = "Spirit";
 private static final String is_s_cat_terp = "Terpenoid";
 private static final String is_s_cat_toxi = "Toxic";
 private static final String is_s_cat_vita = "Vitamin";
 private static final String is_s_cat_prot = "Protein";
 private static final String is_s_cat_othe = "Other";
 /**
  * Group index table: a name's index here is its index into iabl_groups and the row of the same
  * group in ias_m_groups. This order is not the one the group sort modes use, because they compare
  * group strings directly; Protein and Other sit at the end here but sort between Nucleotide and
  * Solvent. The array is public, static and not final, so its entries can be replaced from
  * outside, which would also change the preference keys built from them.
  */
 public static CharSequence[] ias_s_groups = 
 {
  is_s_cat_alca,
  is_s_cat_alce,
  is_s_cat_alcy,
  is_s_cat_amac,
  is_s_cat_ar_b,
  is_s_cat_ar_n,
  is_s_cat_armz,
  is_s_cat_cahy,
  is_s_cat_car1,
  is_s_cat_car2,
  is_s_cat_drug,
  is_s_cat_expl,
  is_s_cat_horm,
  is_s_cat_lact,
  is_s_cat_lipd,
  is_s_cat_neur,
  is_s_cat_nucl,
  is_s_cat_phot,
  is_s_cat_solv,
  is_s_cat_sacd,
  is_s_cat_spir,
  is_s_cat_terp,
  is_s_cat_toxi,
  is_s_cat_vita,
  is_s_cat_prot,
  is_s_cat_othe,
 };
 /**
  * One visibility flag per entry of ias_s_groups, sized from that array when the class loads.
  * Every flag starts false and stays so until onCreate reads them from preferences with default
  * true; fillCurMolecList run before that would keep no molecule, since every group would count as
  * hidden. The grouping dialog is handed this same array, so ticks land here directly.
  */
 private static boolean[] iabl_groups = new boolean[ias_s_groups.length];

 /**
  * Adapter of the visible list. It is static so the static sort and fill methods can notify it,
  * and both check for null because it stays null until the first onCreate. Each onCreate replaces
  * it with a new adapter bound to the new screen.
  */
 public static MolecListAdapter io_adapter;
 /**
  * Full catalogue, in the order the addMolecule calls run, built once by fillAllMolecList.
  * fillCurMolecList reads its size with no null check, so fillAllMolecList must have run before a
  * list screen is created or the search text changes.
  */
 public static ArrayList<Molecule> ia_all_mols;
 /**
  * Visible part of the catalogue after group and text filtering, in the current sort order. List
  * row positions equal indices here: onResume passes such an index to setSelection, and
  * onListItemClick uses one to find the tapped molecule. After its first creation the same list
  * object is cleared and refilled on each refresh.
  */
 public static ArrayList<Molecule> ia_cur_mols;
 /**
  * This screen, kept for the dialog listeners. Inside an anonymous listener, this names the
  * listener, so the toast in the grouping dialog takes its context from this field.
  */
 public ListActivity io_cur_activity = null;
 
 /**
  * Current search text; null or empty means no text filter. fillCurMolecList lowercases it in
  * place, so after a refresh it holds the lower-case form, while the preference keeps the text
  * exactly as searchChanged received it.
  */
 private static String is_search = null;

 /**
  * Dialog ids for showDialog and onCreateDialog. They are final with constant initialisers, so
  * they are constant expressions and can serve as case labels in the switch statements below.
  */
 private final int IDD_GROUPS = 1;
 private final int IDD_SORTING = 2;
 /**
  * Menu item ids. They reuse the values 1 and 2 of the dialog ids without clashing, because menu
  * ids and dialog ids are only compared in separate switches.
  */
 private final int IDM_GROUPS = 1;
 private final int IDM_SEARCH = 2;
 private final int IDM_SORTING = 3;
 
 /**
  * Created on the first Search menu choice and kept, so every later Search choice shows the same
  * dialog object.
  */
 public SearchDialog io_search_dialog = null;

 /**
  * Index i here, ias_s_groups[i] and iabl_groups[i] all describe one group: a tick on row i sets
  * iabl_groups[i], and OK saves it under the short name at i. Both name arrays hold 26 entries,
  * and they must keep the same length and order for ticks to reach the right group.
  */
 private CharSequence[] ias_m_groups =               // Long group names shown in the grouping dialog; ias_s_groups holds the short ones
 {
  "Alkanes, hydrocarbons",
  "Alkenes, hydrocarbons",
  "Alkynes, hydrocarbons",
  "Amino acids",
  "Aromatic, Benzol",
  "Aromatic, Non-benzol",
  "Aromatizers",
  "Carbohydrates",
  "Carboxylic 1",
  "Carboxylic 2",
  "Drugs",
  "Explosives",
  "Hormones",
  "Lactones",
  "Lipids",
  "Neurotoxins",
  "Nucleotides",
  "Photosyns",
  "Solvent",              // Dyes
  "Some acids",
  "Spirits",
  "Terpenoids",
  "Toxics",
  "Vitamins",
  "Proteins",
  "Other",
 };

 /**
  * Called by the search dialog with new text. The text is saved to preferences before
  * fillCurMolecList runs, so the stored value keeps the case it arrived in, while the static copy
  * is lowercased by the refresh. An empty string is saved as given and turns filtering off, just
  * as null does, because fillCurMolecList tests for both.
  */
 @Override
 public void searchChanged(String is_search_)
 {
  is_search = is_search_;
  // Saved under CIni.is_par_name_search in MainActivity.mShPref2, the key and store that onCreate
  // reads at the next start; commit writes synchronously before the list is rebuilt.
  MainActivity.mShPref2.edit().putString(CIni.is_par_name_search, is_search).commit();
  fillCurMolecList();
 }
  
 /**
  * Long-press menu items go through the same dispatch as the options menu. selectAllMenu returns
  * false for every item, so the superclass handler always runs as well, and its result is the one
  * returned.
  */
 @Override
 public boolean onContextItemSelected(MenuItem item)
 {
  selectAllMenu(item);
  return super.onContextItemSelected(item);
 }

 /**
  * Built each time a long press on the list opens the menu; onCreate registers the list view for
  * this, and the items are the same three as in the options menu.
  */
 @Override
 public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
 {
  super.onCreateContextMenu(menu, v, menuInfo);
  createAllMenu(menu);
 }
 
 /**
  * Adds Grouping, Search and Sorting with the ids IDM_GROUPS, IDM_SEARCH and IDM_SORTING.
  * selectAllMenu dispatches on those ids, so a new item here needs a matching case there. All
  * three items use group 0 and order 0, and each title begins with a space.
  */
 private void createAllMenu(Menu menu)
 {
  menu.add(0, IDM_GROUPS,  0, " Grouping...");
  menu.add(0, IDM_SEARCH, 0, " Search...");
  menu.add(0, IDM_SORTING, 0, " Sorting...");
 }
 
 /**
  * Fills the options menu with the same items, then lets the superclass supply the return value,
  * which decides whether the menu is shown.
  */
 @Override
 public boolean onCreateOptionsMenu(Menu menu)
 {
  createAllMenu(menu);
  return super.onCreateOptionsMenu(menu);
 }
 
 /**
  * Returns whatever selectAllMenu returns, which is false for every item, even after a dialog has
  * been opened.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item)
 {
  return selectAllMenu(item);
 }

 /**
  * Maps a menu id to its action: Grouping and Sorting open managed dialogs through showDialog, and
  * Search opens the search dialog. An unknown id does nothing. Every branch, including default,
  * returns false, so callers never report the item as consumed.
  */
 private boolean selectAllMenu(MenuItem item)
 {
  switch (item.getItemId())
  {
   case IDM_GROUPS:
    showDialog(IDD_GROUPS);
    return false;
   case IDM_SEARCH:
    // The search dialog is built on first use; the constructor receives this screen in all three
    // argument positions, in roles defined by SearchDialog.
    if (io_search_dialog == null)
     io_search_dialog = new SearchDialog(this, this, this);
    // The current text is copied into the dialog before every show, so it opens with the last
    // search; after any refresh that copy is the lowercased form, not the typed one.
    io_search_dialog.is_search = is_search;
    io_search_dialog.show();
    return false;
   case IDM_SORTING:
    showDialog(IDD_SORTING);
    return false;
    
   default:
   return false;
  }
 }

 /**
  * The first time showDialog is used with an id, Activity calls this method and keeps the returned
  * Dialog for later calls with the same id. Each builder below therefore runs once per screen
  * instance, and later openings reuse that dialog with the ticks and sorting choice it already
  * shows. Ids other than the two known ones return null, which makes showDialog create no dialog.
  */
 @Override
 protected Dialog onCreateDialog(int id)
 {
  if (id == IDD_GROUPS || id == IDD_SORTING)
  {
   AlertDialog.Builder builder = new AlertDialog.Builder(this);
   switch (id)
   {
    case IDD_GROUPS:
     {
      builder.setTitle("Define visible groups");
      // iabl_groups is passed as the checked-items array, and AlertDialog writes each tick into
      // that array as the user taps. The OK handler below can therefore read the user's choices
      // straight from iabl_groups, which is why this item listener has an empty body. Row labels
      // come from ias_m_groups, whose order must match iabl_groups.
      builder.setMultiChoiceItems(ias_m_groups, iabl_groups, new DialogInterface.OnMultiChoiceClickListener()
      {
       @Override
       public void onClick(DialogInterface dialog, int which, boolean isChecked)
       {
       }
      });    
      builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
      {
       // Saves and applies the ticked groups, but only if at least one is ticked. With none
       // ticked, a toast is shown, nothing is written to preferences, the saved ticks are taken
       // back and the list is not refilled.
       public void onClick(DialogInterface dialog, int id)
       {
        // Scans every flag and does not stop at the first tick; the loop only settles whether any
        // flag is true. For example, with a tick only on Drug, index 10, bl_no_selected ends false
        // and the settings are saved; with all 26 flags false it stays true and the warning path
        // runs.
        int length_ = iabl_groups.length;
        boolean bl_no_selected = true;
        for (int ii_group = 0; ii_group < length_; ii_group++)
        {
         if (iabl_groups[ii_group] == true)
         {
          bl_no_selected = false;
         }
        }
        if (bl_no_selected)
        {
         // io_cur_activity supplies the context because this, inside the listener, is the click
         // listener and not the screen.
         Toast toast_ = Toast.makeText(io_cur_activity, "No one group has been selected!", Toast.LENGTH_LONG);
         toast_.setGravity(Gravity.CENTER, 0, 0);
         toast_.show();
         // Restores every flag from preferences with default true, so a group whose tick was never
         // saved counts as visible again. The visible list is not refilled on this path, so it
         // keeps the contents it had before the dialog opened.
         for (int ii_group = 0; ii_group < length_; ii_group++)
          iabl_groups[ii_group] = MainActivity.mShPref2.getBoolean(CIni.is_par_prefix_for_groups + ias_s_groups[ii_group], true);
        }
        else
        {
         for (int ii_group = 0; ii_group < length_; ii_group++)
         {
          // Each flag is written under the prefix plus the short group name, the same key onCreate
          // reads, and committed one key at a time, so all 26 writes finish before the list is
          // rebuilt.
          MainActivity.mShPref2.edit().putBoolean(CIni.is_par_prefix_for_groups + ias_s_groups[ii_group], iabl_groups[ii_group]).commit();
         }
         // Refilling applies the new ticks, together with the current search text and sort mode,
         // and notifies the adapter; cancel then closes the dialog, which is kept for the next
         // Grouping choice.
         fillCurMolecList();
         dialog.cancel();
        }
       }
      });
     }
     break;

    case IDD_SORTING:
     {
      builder.setTitle("Select sorting mode");
      // The preselected row is the value of ii_sorting when the dialog is first built. Each tap
      // sets ii_sorting at once, before OK is pressed, so the static field already holds the new
      // mode while the dialog is still open.
      builder.setSingleChoiceItems(ia_sorting, ii_sorting, new DialogInterface.OnClickListener()
      {
       @Override
       public void onClick(DialogInterface dialog, int which)
       {
        ii_sorting = which;
       }
      });

      builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
      {
       public void onClick(DialogInterface dialog, int id)
       {
        // Only reorders the current list; the group and text filter are not rerun. The mode is
        // then persisted under CIni.is_par_name_sorting, where onCreate looks for it.
        sortCurMolecList();
        MainActivity.mShPref2.edit().putInt(CIni.is_par_name_sorting, ii_sorting).commit();
        dialog.cancel();
       }
      });
     }
     break;
   }

   // Neither dialog can be dismissed with the back key or by touching outside it, so OK is the
   // only way out; that keeps the tap-then-OK flow complete for both.
   builder.setCancelable(false);
   return builder.create();
  }
  return null;
 }

 /**
  * Scrolls to the molecule whose name is in CProtMain.is_sel_mol_name, such as one just loaded
  * from this list. The match is exact and case-sensitive, and the first match in the current order
  * wins: of the two entries named Methane, in Alkane and Explosive, the one nearer the top is
  * chosen. A name that the filter has removed from ia_cur_mols leaves the position unchanged.
  */
 @Override
 protected void onResume()
 {
  super.onResume();
  // Skips the scan when no name is set or the name is empty.
  if (CProtMain.is_sel_mol_name != null && CProtMain.is_sel_mol_name.length() > 0)
  {
   int ii_size = ia_cur_mols.size();
   for (int ii_mol = 0; ii_mol < ii_size; ii_mol++)
   {
    if (CProtMain.is_sel_mol_name.compareTo(ia_cur_mols.get(ii_mol).is_molec_name) == 0)
    {
     setSelection(ii_mol);
     break;
    }
   }
  }
 }
 
 /**
  * Handles a tap. The row id is used as the index into ia_cur_mols, so the adapter's ids must
  * equal positions in that list. The name goes out as a message of the form F,name, for example
  * F,Ethane; openFile then loads it, and finish closes this screen.
  */
 @Override
 protected void onListItemClick(ListView l, View v, int position, long id)
 {
  String is_molec_name = ia_cur_mols.get((int)id).is_molec_name;

  // CUtil.is_sb is a shared builder, so it is emptied before the message is assembled in it.
  CUtil.is_sb.setLength(0);
  CUtil.is_sb.append("F,").append(is_molec_name);
  BTA.sendMessage(CUtil.is_sb.toString());
  openFile(is_molec_name);
  // finish runs whatever openFile's result was, so the screen closes even when loading does not
  // return 0.
  finish();
 }

 /**
  * Static so it can be called without a list screen. CProtMain.openFile takes no arguments, so the
  * load mode (1, from the list) and the molecule name are set in CProtMain before the call.
  */
 public static void openFile(String is_sel_mol_name)
 {
  CProtMain.ii_from_to_load = CIni.II_PARVAL_LOAD_FROM_LIST;
  CProtMain.is_sel_mol_name = is_sel_mol_name;
  // Preferences change only when CProtMain.openFile returns 0. Any other result leaves the saved
  // load mode and name as they were, while the static fields set just above keep the new values.
  if (CProtMain.openFile() == 0)
  {
   CIni.ii_par_value_from_to_load = CIni.II_PARVAL_LOAD_FROM_LIST;
   // These two values go to MainActivity.mShPrefs, while the list settings use
   // MainActivity.mShPref2; each edit is committed on its own.
   MainActivity.mShPrefs.edit().putInt(CIni.is_par_name_from_to_load, CIni.ii_par_value_from_to_load).commit();
   MainActivity.mShPrefs.edit().putString(CIni.is_par_name_selected_mol_name, CProtMain.is_sel_mol_name).commit();
  }
 }

 /**
  * Order matters. io_cur_activity is set first for the dialog listeners. Group flags, search text
  * and sort mode are loaded before fillCurMolecList, so the first fill already honours them, and
  * the adapter is created after the fill, so it receives the filled list. fillAllMolecList must
  * already have run, because the fill reads ia_all_mols.
  */
 @Override
 public void onCreate(Bundle savedInstanceState)
 {
  super.onCreate(savedInstanceState);

  io_cur_activity = this;

  int ii_length = iabl_groups.length;
  for (int ii_index = 0; ii_index < ii_length; ii_index++)
  {
   // Default true: a group with no saved flag is visible, so on a first start every group shows.
   iabl_groups[ii_index] = MainActivity.mShPref2.getBoolean(CIni.is_par_prefix_for_groups + ias_s_groups[ii_index], true);
  }
  // The current static value is the default, so with nothing saved the search stays as it was:
  // null on the first start, or the text left by an earlier instance of the screen.
  is_search = MainActivity.mShPref2.getString(CIni.is_par_name_search, is_search);
  // Same pattern for the sort mode: with nothing saved, the mode left by an earlier instance, or 0
  // on a first start, is kept.
  ii_sorting = MainActivity.mShPref2.getInt(CIni.is_par_name_sorting, ii_sorting);

  fillCurMolecList();

  io_adapter = new MolecListAdapter(this, this, ia_cur_mols);
  setListAdapter(io_adapter);
  // Enables the long-press menu on the list rows, which onCreateContextMenu builds.
  registerForContextMenu(getListView());
 }

 /**
  * Decides, for the current ii_sorting, whether the item at index i must come after the one at
  * index j; equal keys give false, so they are not swapped. Group and name comparisons use
  * String.compareTo, which is case-sensitive and orders by character code. In mode 0, Ethane
  * (Alkane, 30062) against Methane (Alkane, 16038) has equal groups and 30062 greater than 16038,
  * so the result is true.
  */
 private static boolean needExchange(int ii_mol_i, int ii_mol_j)
 {
  Molecule molecule_i = ia_cur_mols.get(ii_mol_i);
  Molecule molecule_j = ia_cur_mols.get(ii_mol_j);
  int ii_compare = 0;

  switch (ii_sorting)
  {
   case 0:              // Group, weight
    // Groups sort by their strings, not by their position in ias_s_groups, so Other falls between
    // Nucleotide and Photosyn, and Protein between Photosyn and Solvent; Solvent precedes Some
    // acid because l sorts before m.
    ii_compare = molecule_i.is_group_name.compareTo(molecule_j.is_group_name);         // "Group"
    if (ii_compare > 0)
    {
     return true;
    }
    else
    {
     if (ii_compare == 0 && molecule_i.il_molar_mass > molecule_j.il_molar_mass)       // "Weight"
     {
      return true;
     }
    }
    break;
    
   case 1:              // Weight
    // Ties are never asked to swap: Phthalic, Isophthalic and Terephthalic acid all hold 166118,
    // so this test returns false for any pair of them, although swaps with other items can still
    // change their relative order.
    if (molecule_i.il_molar_mass > molecule_j.il_molar_mass)                           // "Weight"
    {
     return true;
    }
    break;

   case 2:              // Group, name
    ii_compare = molecule_i.is_group_name.compareTo(molecule_j.is_group_name);         // "Group"
    if (ii_compare > 0)
    {
     return true;
    }
    else
    {
     // Within a group, names order by character code: digits before capitals, and capitals before
     // lower-case letters. In Aromatic N, pyridin THPO therefore comes after Thiophene, and in
     // Aromatic B, m-Xylene, o-Xylene and p-Xylene follow every capitalised name.
     if (ii_compare == 0 && molecule_i.is_molec_name.compareTo(molecule_j.is_molec_name) > 0)       // "Name"
     {
      return true;
     }
    }
    break;

   case 3:              // Name
    // Across the whole catalogue, names that start with digits, such as 1-nitronaphthalene and
    // 185D-ANTIBIOTIC/DNA, come first, while beta Heparin, gamma Valerolactone and the lower-case
    // xylenes follow every capitalised name.
    if (molecule_i.is_molec_name.compareTo(molecule_j.is_molec_name) > 0)             // "Name"
    {
     return true;
    }
    break;
  }
  
  return false;
 }

 /**
  * In-place exchange sort, O(n²) comparisons, which is acceptable for a few hundred entries. After
  * each pass of the outer loop, slot ii_mol_i holds the smallest remaining item. An empty list
  * gives ii_last_index = -1, so neither loop runs. For example, with masses [30062, 16038, 44086] the
  * first pass swaps slots 0 and 1, giving [16038, 30062, 44086]; later comparisons find nothing to
  * swap.
  */
 private static void sortCurMolecList()
 {
  int ii_last_index = ia_cur_mols.size() - 1;
  for (int ii_mol_i = 0; ii_mol_i < ii_last_index; ii_mol_i++)
  {
   // The upper bound ii_last_index + 1 equals the list size, so the last element is still compared.
   for (int ii_mol_j = ii_mol_i + 1; ii_mol_j < ii_last_index + 1; ii_mol_j++)
   {
    // The sort is not stable. With keys B1, B2, A, where B1 equals B2 and both are greater than A,
    // pass 0 compares B1 with B2 without swapping and then B1 with A, which swaps, giving A, B2,
    // B1: the two equal items have changed order.
    if (needExchange(ii_mol_i, ii_mol_j) == true)
    {
     Molecule ia_temp = ia_cur_mols.get(ii_mol_i);
     ia_cur_mols.set(ii_mol_i, ia_cur_mols.get(ii_mol_j));
     ia_cur_mols.set(ii_mol_j, ia_temp);
    }
   }
  }
  // When an adapter exists, it is told the contents changed, so the rows are redrawn in the new
  // order; before the first onCreate there is nothing to notify.
  if (io_adapter != null)
  {
   io_adapter.notifyDataSetChanged();
  }
 }
 
 /**
  * Linear, exact and case-sensitive search of ias_s_groups, with at most 26 comparisons per call.
  * Index 0 is returned both for Alkane and for any name not found, so a molecule with an unknown
  * group is shown or hidden together with Alkane.
  */
 public static int getGroupId(String  is_group_name)
 {
  int ii_length = ias_s_groups.length;
  for (int ii_index = 0; ii_index < ii_length; ii_index++)
  {
   // toString is needed because the table holds CharSequence values, and compareTo is defined on
   // String.
   if (ias_s_groups[ii_index].toString().compareTo(is_group_name) == 0)
   {
    return ii_index;
   }
  }
  return 0;
 }

 /**
  * Rebuilds ia_cur_mols from ia_all_mols: each molecule whose group is ticked and which matches
  * the search text is added in catalogue order, then the list is sorted and the adapter notified.
  * It reads static state only, so it can run with no screen open, but ia_all_mols must already
  * exist.
  */
 public static void fillCurMolecList()
 {
  // After the first call the same list object is cleared and refilled, so the reference passed to
  // MolecListAdapter in onCreate keeps pointing at the current contents.
  if (ia_cur_mols == null)
  {
   ia_cur_mols = new ArrayList<Molecule>();
  }
  else
  {
   ia_cur_mols.clear();
  }
  boolean bl_is_search = false;
  int ii_size = ia_all_mols.size();
  // Here the static search text is replaced by its lower-case form. Names and formulas are
  // lowercased too in the test below, so matching ignores case on both sides.
  if (is_search != null && is_search.length() > 0)
  {
   is_search = is_search.toLowerCase();
   bl_is_search = true;
  }
  for (int ii_mol = 0; ii_mol < ii_size; ii_mol++)
  {
   // getGroupId returns an index below ias_s_groups.length in every case, so this lookup in
   // iabl_groups stays in range.
   int gid = getGroupId(ia_all_mols.get(ii_mol).is_group_name.toString());
   if (iabl_groups[gid])
   {
    // A molecule is kept when there is no search, when its lowercased name contains the text, when
    // its formula is null, or when its lowercased formula contains the text. Formulas are stored
    // as element-count pairs joined by hyphens, so a search for c2 finds Ethane through c2-h6 and
    // also every C20 or C22 formula, while c2h6 finds nothing by formula.
    if (bl_is_search == false || ia_all_mols.get(ii_mol).is_molec_name.toLowerCase().contains(is_search) || ia_all_mols.get(ii_mol).is_chem_forml == null || ia_all_mols.get(ii_mol).is_chem_forml.toLowerCase().contains(is_search))
    {
     ia_cur_mols.add(ia_all_mols.get(ii_mol));
    }
   }
  }
  // Sorting comes after filtering because sortCurMolecList works only on ia_cur_mols; it notifies
  // the adapter too when one exists.
  sortCurMolecList();
  if (io_adapter != null)
  {
   io_adapter.notifyDataSetChanged();
  }
 }
 
 /**
  * Appends one catalogue entry. Only the four constructor values are set here; formula and mass
  * are assigned later in fillAllMolecList by list index.
  */
 public static void addMolecule(String is_molec_name, String is_wikip_name, String is_group_name, int ii_resource_id)
 {
  ia_all_mols.add(new Molecule(is_molec_name, is_wikip_name, is_group_name, ii_resource_id));
 }
 
 /**
  * Writes part of the catalogue to the log as nested HTML ordered lists: one outer item per group,
  * holding inner items with the formula in bold and the name. Groups are counted in catalogue
  * order as runs of equal group names, and only runs numbered 21 to 30 are written. With just the
  * entries from fillAllMolecList there are 26 runs, so the last six, Spirit through Other, appear.
  * Nothing is returned.
  */
 public static void getInHTML( )
 {
  StringBuilder sb_html = new StringBuilder();
  sb_html.append("<ol>\n");
  String is_group_name = null;
  int ii_counter = 0;
  for (Molecule molecule_ : ia_all_mols)
  {
   // A new run starts at the first molecule, or whenever the group name differs from the previous
   // molecule's; a group split into two separated runs would be counted twice.
   if (is_group_name == null || molecule_.is_group_name.compareTo(is_group_name) != 0)
   {
    ii_counter++;
    if (ii_counter >= 21 && ii_counter <= 30)
    {
     // The previous group's inner list and item are closed only from the second written group
     // onwards, since nothing is open before run 21.
     if (ii_counter > 21)
     {
      sb_html.append("\n  </ol>\n");
      sb_html.append(" </li>\n");
     }
     sb_html.append(" <li>");
     sb_html.append(molecule_.is_group_name);
     sb_html.append("\n  <ol>\n   ");
    }
   }
   is_group_name = molecule_.is_group_name;
   // Molecules are written only while the run counter is inside the same 21 to 30 window, so those
   // of earlier groups add nothing to the output.
   if (ii_counter >= 21 && ii_counter <= 30)
   {
    sb_html.append("<li><b>");
    sb_html.append(molecule_.is_chem_forml);
    sb_html.append("</b> - ");
    sb_html.append(molecule_.is_molec_name);
    sb_html.append("</li>");
   }
  }
  // These closing tags end the last opened group and the outer list; they presume at least one
  // group was written, which holds whenever 21 or more runs exist.
  sb_html.append("  </ol>\n");
  sb_html.append(" </li>\n");
  sb_html.append("</ol>\n");
  // The result goes only to the log, tagged with CIni.IS_LOG_MARK.
  Log.i(CIni.IS_LOG_MARK, "Molecules:\n" + sb_html.toString());
 }

 /**
  * Builds the catalogue only on the first call. Later calls return at once and keep the existing
  * list, including any molecules added since. Each entry gives display name, Wikipedia name, short
  * group name and raw resource id. The group string must match an entry of ias_s_groups exactly,
  * or getGroupId files the molecule under index 0.
  */
 public static void fillAllMolecList()
 {
  // ia_all_mols is null only before the first build, which makes this test the once-only switch.
  if (ia_all_mols == null)
  {
   ia_all_mols = new ArrayList<Molecule>();

   // Each call's position is the molecule's index. The formula and mass block further down refers
   // to entries with get(index), so inserting, removing or reordering any call here shifts every
   // later index and attaches data to the wrong molecules. There are 325 entries, indices 0 to
   // 324; the alkanes take 0 to 7. The first argument is the text searched and sorted by name;
   // this class never reads the second.
   addMolecule("Methane",                "Methane",             "Alkane",        R.raw.alkane_01_methane);       // Methane
   addMolecule("Ethane",                 "Ethane",              "Alkane",        R.raw.alkane_02_ethane);        // Ethane
   addMolecule("Propane",                "Propane",             "Alkane",        R.raw.alkane_03_propane);       // Propane
   addMolecule("Butane",                 "Butane",              "Alkane",        R.raw.alkane_04_butane);        // Butane
   addMolecule("Pentane",                "Pentane",             "Alkane",        R.raw.alkane_05_pentane);       // Pentane
   addMolecule("Hexane",                 "Hexane",              "Alkane",        R.raw.alkane_06_hexane);        // Hexane
   addMolecule("Heptane",                "Heptane",             "Alkane",        R.raw.alkane_07_heptane);       // Heptane
   addMolecule("Octane",                 "Octane",              "Alkane",        R.raw.alkane_08_octane);        // Octane
             
   // Alkenes take indices 8 to 15.
   addMolecule("Ethene, ethylene",       "Ethene",              "Alkene",        R.raw.alkene_01_ethene);        // Alkene - Ethene, ethylene
   addMolecule("Propene",                "Propene",             "Alkene",        R.raw.alkene_02_propene);       // Propene
   addMolecule("Butene",                 "Butene",              "Alkene",        R.raw.alkene_03_butene);        // Butene
   addMolecule("Pentene",                "Pentene",             "Alkene",        R.raw.alkene_04_pentene);       // Pentene
   addMolecule("Hexene",                 "Hexene",              "Alkene",        R.raw.alkene_05_hexene);        // Hexene
   addMolecule("Heptene",                "Heptene",             "Alkene",        R.raw.alkene_06_heptene);       // Heptene
   addMolecule("Octene",                 "Octene",              "Alkene",        R.raw.alkene_07_octene);        // Octene
   addMolecule("Nonene",                 "Nonene",              "Alkene",        R.raw.alkene_08_nonene);        // Nonene

   // Alkynes take indices 16 to 23.
   addMolecule("Ethyne, acetylene",      "Ethyne",              "Alkyne",        R.raw.alkyne_01_ethyne);        // Alkyne - Ethyne, acetylene
   addMolecule("Propyne",                "Propyne",             "Alkyne",        R.raw.alkyne_02_propyne);       // Propyne
   addMolecule("Butine",                 "Butine",              "Alkyne",        R.raw.alkyne_03_butine);        // Butine
   addMolecule("Pentyne",                "Pentyne",             "Alkyne",        R.raw.alkyne_04_pentyne);       // Pentyne
   addMolecule("Hexyne",                 "Hexyne",              "Alkyne",        R.raw.alkyne_05_hexyne);        // Hexyne
   addMolecule("Heptyne",                "Heptyne",             "Alkyne",        R.raw.alkyne_06_heptyne);       // Heptyne
   addMolecule("Octynel",                "Octyne",              "Alkyne",        R.raw.alkyne_07_octyne);        // Octyne
   addMolecule("Nonyne",                 "Nonyne",              "Alkyne",        R.raw.alkyne_08_nonyne);        // Nonyne

   // The twenty amino acids take indices 24 to 43.
   addMolecule("Alanine",                "Alanine",             "Amino acid",    R.raw.aa_alanine);              // Alanine
   addMolecule("Arginine",               "Arginine",            "Amino acid",    R.raw.aa_arginine);             // Arginine
   addMolecule("Asparagine",             "Asparagine",          "Amino acid",    R.raw.aa_asparagine);           // Asparagine
   addMolecule("Aspartic",               "Aspartic",            "Amino acid",    R.raw.aa_aspartic);             // Aspartic
   addMolecule("Cysteine",               "Cysteine",            "Amino acid",    R.raw.aa_cysteine);             // Cysteine
   addMolecule("Glutamic",               "Glutamic",            "Amino acid",    R.raw.aa_glutamic);             // Glutamic
   addMolecule("Glutamine",              "Glutamine",           "Amino acid",    R.raw.aa_glutamine);            // Glutamine
   addMolecule("Glycine",                "Glycine",             "Amino acid",    R.raw.aa_glycine);              // Glycine
   addMolecule("Histidine",              "Histidine",           "Amino acid",    R.raw.aa_histidine);            // Histidine
   addMolecule("Isoleucine",             "Isoleucine",          "Amino acid",    R.raw.aa_isoleucine);           // Isoleucine
   addMolecule("Leucine",                "Leucine",             "Amino acid",    R.raw.aa_leucine);              // Leucine
   addMolecule("Lysine",                 "Lysine",              "Amino acid",    R.raw.aa_lysine);               // Lysine
   addMolecule("Methionine",             "Methionine",          "Amino acid",    R.raw.aa_methionine);           // Methionine
   addMolecule("Phenalalanine",          "Phenalalanine",       "Amino acid",    R.raw.aa_phenalalanine);        // Phenalalanine
   addMolecule("Proline",                "Proline",             "Amino acid",    R.raw.aa_proline);              // Proline
   addMolecule("Serine",                 "Serine",              "Amino acid",    R.raw.aa_serine);               // Serine
   addMolecule("Threonine",              "Threonine",           "Amino acid",    R.raw.aa_threonine);            // Threonine
   addMolecule("Tryptophan",             "Tryptophan",          "Amino acid",    R.raw.aa_tryptophan);           // Tryptophan
   addMolecule("Tyrosine",               "Tyrosine",            "Amino acid",    R.raw.aa_tyrosine);             // Tyrosine
   addMolecule("Valine",                 "Valine",              "Amino acid",    R.raw.aa_valine);               // Valine

   // Monocarboxylic acids, group Carboxylic 1, take indices 44 to 61. Palmitic acid here and
   // Palmitic in the Lipid block are separate entries with the same formula and mass, so a search
   // for palmitic lists both when both groups are ticked.
   addMolecule("Formic acid, E236",      "Formic_acid",         "Carboxylic 1",  R.raw.monocarboxylic_formic_acid); // Formic_acid, E236
   addMolecule("Acetic acid",            "Acetic_acid",         "Carboxylic 1",  R.raw.monocarboxylic_acetic_acid); // Acetic_acid
   addMolecule("Propionic_acid, E280",   "Propionic_acid",      "Carboxylic 1",  R.raw.monocarboxylic_propionic_acid); // Propionic_acid, E280
   addMolecule("Butyric acid",           "Butyric_acid",        "Carboxylic 1",  R.raw.monocarboxylic_butyric_acid); // Butyric_acid
   addMolecule("Valeric acid",           "Valeric_acid",        "Carboxylic 1",  R.raw.monocarboxylic_valeric_acid); // Valeric_acid
   addMolecule("Caproic acid",           "Caproic_acid",        "Carboxylic 1",  R.raw.monocarboxylic_caproic_acid); // Caproic_acid
   addMolecule("Enanthic acid",          "Enanthic_acid",       "Carboxylic 1",  R.raw.monocarboxylic_enanthic_acid); // Enanthic_acid
   addMolecule("Caprylic acid",          "Caprylic_acid",       "Carboxylic 1",  R.raw.monocarboxylic_caprylic_acid); // Caprylic_acid
   addMolecule("Pelargonic acid",        "Pelargonic_acid",     "Carboxylic 1",  R.raw.monocarboxylic_pelargonic_acid); // Pelargonic_acid
   addMolecule("Capric_acid",            "Capric_acid",         "Carboxylic 1",  R.raw.monocarboxylic_capric_acid); // Capric_acid
   addMolecule("Undecylic acid",         "Undecylic_acid",      "Carboxylic 1",  R.raw.monocarboxylic_undecylic_acid); // Undecylic_acid
   addMolecule("Lauric acid",            "Lauric_acid",         "Carboxylic 1",  R.raw.monocarboxylic_lauric_acid); // Lauric_acid
   addMolecule("Tridecanoic acid",       "Tridecanoic_acid",    "Carboxylic 1",  R.raw.monocarboxylic_tridecanoic_acid); // Tridecanoic_acid
   addMolecule("Myristic acid",          "Myristic_acid",       "Carboxylic 1",  R.raw.monocarboxylic_myristic_acid); // Myristic_acid
   addMolecule("Pentadecanoic acid",     "Pentadecanoic_acid",  "Carboxylic 1",  R.raw.monocarboxylic_pentadecanoic_acid); // Pentadecanoic_acid
   addMolecule("Palmitic acid",          "Palmitic_acid",       "Carboxylic 1",  R.raw.monocarboxylic_palmitic_acid); // Palmitic_acid
   addMolecule("Margaric acid",          "Margaric_acid",       "Carboxylic 1",  R.raw.monocarboxylic_margaric_acid); // Margaric_acid
   addMolecule("Stearic acid",           "Stearic_acid",        "Carboxylic 1",  R.raw.monocarboxylic_stearic_acid); // Stearic_acid

   // Dicarboxylic acids, group Carboxylic 2, take indices 62 to 73. In the catalogue they come
   // before the aromatics, but the group sort places Aromatic B, Aromatic N and Aromatizer ahead
   // of all three Carbo groups, because those strings compare lower.
   addMolecule("Oxalic acid",            "Oxalic_acid",         "Carboxylic 2",  R.raw.dicarboxylic_oxalic_acid); // Oxalic_acid
   addMolecule("Malonic acid",           "Malonic_acid",        "Carboxylic 2",  R.raw.dicarboxylic_malonic_acid); // Malonic_acid
   addMolecule("Succinic acid",          "Succinic_acid",       "Carboxylic 2",  R.raw.dicarboxylic_succinic_acid); // Succinic_acid
   addMolecule("Glutaric acid",          "Glutaric_acid",       "Carboxylic 2",  R.raw.dicarboxylic_glutaric_acid); // Glutaric_acid
   addMolecule("Adipic acid",            "Adipic_acid",         "Carboxylic 2",  R.raw.dicarboxylic_adipic_acid); // Adipic_acid
   addMolecule("Heptanedioic acid",      "Heptanedioic_acid",   "Carboxylic 2",  R.raw.dicarboxylic_heptanedioic_acid); // Heptanedioic_acid
   addMolecule("Octanedioic_acid",       "Octanedioic_acid",    "Carboxylic 2",  R.raw.dicarboxylic_octanedioic_acid); // Octanedioic_acid
   addMolecule("Azelaic acid",           "Azelaic_acid",        "Carboxylic 2",  R.raw.dicarboxylic_azelaic_acid); // Azelaic_acid
   addMolecule("Phthalic acid",          "Phthalic_acid",       "Carboxylic 2",  R.raw.dicarboxylic_phthalic_acid); // Phthalic_acid
   addMolecule("Isophthalic acid",       "Isophthalic_acid",    "Carboxylic 2",  R.raw.dicarboxylic_isophthalic_acid); // Isophthalic_acid
   addMolecule("Sebacic acid",           "Sebacic_acid",        "Carboxylic 2",  R.raw.dicarboxylic_sebacic_acid); // Sebacic_acid
   addMolecule("Terephthalic acid",      "Terephthalic_acid",   "Carboxylic 2",  R.raw.dicarboxylic_terephthalic_acid); // Terephthalic_acid

   // Benzene-type aromatics take indices 74 to 84.
   addMolecule("Benzol",                 "Benzol",              "Aromatic B",    R.raw.aromatic_b_benzol);       // Benzol
   addMolecule("Toluol",                 "Toluol",              "Aromatic B",    R.raw.aromatic_b_toluol);       // Toluol
   addMolecule("o-Xylene",               "o-Xylene",            "Aromatic B",    R.raw.aromatic_b_o_xylene);     // o-Xylene
   addMolecule("m-Xylene",               "m-Xylene",            "Aromatic B",    R.raw.aromatic_b_m_xylene);     // m-Xylene
   addMolecule("p-Xylene",               "p-Xylene",            "Aromatic B",    R.raw.aromatic_b_p_xylene);     // p-Xylene
   addMolecule("Ethylbenzene",           "Ethylbenzene",        "Aromatic B",    R.raw.aromatic_b_ethylbenzene); // Ethylbenzene
   addMolecule("Mesitylene",             "Mesitylene",          "Aromatic B",    R.raw.aromatic_b_mesitylene);   // Mesitylene
   addMolecule("Cumene",                 "Cumene",              "Aromatic B",    R.raw.aromatic_b_cumene);       // Cumene
   addMolecule("Durol",                  "Durol",               "Aromatic B",    R.raw.aromatic_b_durol);        // Durol
   addMolecule("Naphthalene",            "Naphthalene",         "Aromatic B",    R.raw.aromatic_b_naphthalene);  // Naphthalene
   addMolecule("Anthracene",             "Anthracene",          "Aromatic B",    R.raw.aromatic_b_anthracene);   // Anthracene
   
   // Non-benzene aromatics take indices 85 to 92; the last name here starts with a lower-case
   // letter, which puts it last within the group when sorting by name.
   addMolecule("Azulene",                "Azulene",             "Aromatic N",    R.raw.aromatic_n_azulene);      // Azulene
   addMolecule("Cyclobutadiene",         "Cyclobutadiene",      "Aromatic N",    R.raw.aromatic_n_cyclobutadiene); // Cyclobutadiene
   addMolecule("Cyclooctotetraene",      "Cyclooctotetraene",   "Aromatic N",    R.raw.aromatic_n_cyclooctotetraene); // Cyclooctotetraene
   addMolecule("Pyrrole",                "Pyrrole",             "Aromatic N",    R.raw.aromatic_n_pyrrole);      // Pyrrole
   addMolecule("Furan",                  "Furan",               "Aromatic N",    R.raw.aromatic_n_furan);        // Furan
   addMolecule("Thiophene",              "Thiophene",           "Aromatic N",    R.raw.aromatic_n_thiophene);    // Thiophene
   addMolecule("Ferrocene",              "Ferrocene",           "Aromatic N",    R.raw.aromatic_n_ferrocene);    // Ferrocene
   addMolecule("pyridin THPO",           "pyridin_THPO",        "Aromatic N",    R.raw.aromatic_n_pyridin_thpo); // pyridin THPO
   
   // Aromatizers take indices 93 to 100.
   addMolecule("Vanillin",               "Vanillin",            "Aromatizer",    R.raw.aromatizer_vanillin);     // Vanillin
   addMolecule("Ethylvanillin",          "Ethylvanillin",       "Aromatizer",    R.raw.aromatizer_ethylvanillin); // Ethylvanillin
   addMolecule("Raspberry ketone",       "Raspberry_ketone",    "Aromatizer",    R.raw.aromatizer_raspberry_ketone); // Raspberry_ketone
   addMolecule("Ethyl acetate",          "Ethyl_acetate",       "Aromatizer",    R.raw.aromatizer_ethyl_acetate); // Ethyl_acetate
   addMolecule("Amyl acetate",           "Amyl_acetate",        "Aromatizer",    R.raw.aromatizer_amyl_acetate); // Amyl_acetate
   addMolecule("Ethyl formate",          "Ethyl_formate",       "Aromatizer",    R.raw.aromatizer_ethyl_formate); // Ethyl_formate
   addMolecule("Ionone",                 "Ionone",              "Aromatizer",    R.raw.aromatizer_ionone);       // Ionone
   addMolecule("Citral",                 "Citral",              "Aromatizer",    R.raw.aromatizer_citral);       // Citral

   // Carbohydrates take indices 101 to 119, nineteen entries.
   addMolecule("Xylose",                 "Xylose",              "Carbohydrate",  R.raw.carbohydrate_xylose);     // Xylose
   addMolecule("Glucose",                "Glucose",             "Carbohydrate",  R.raw.carbohydrate_glucose);    // Glucose
   addMolecule("Fructose",               "Fructose",            "Carbohydrate",  R.raw.carbohydrate_fructose);   // Fructose
   addMolecule("Galactose",              "Galactose",           "Carbohydrate",  R.raw.carbohydrate_galactose);  // Galactose
   addMolecule("Mannose",                "Mannose",             "Carbohydrate",  R.raw.carbohydrate_mannose);    // Mannose
   addMolecule("Sucrose",                "Sucrose",             "Carbohydrate",  R.raw.carbohydrate_sucrose);    // Sucrose
   addMolecule("Maltose",                "Maltose",             "Carbohydrate",  R.raw.carbohydrate_maltose);    // Maltose
   addMolecule("Isomaltose",             "Isomaltose",          "Carbohydrate",  R.raw.carbohydrate_isomaltose); // Isomaltose
   addMolecule("Lactose",                "Lactose",             "Carbohydrate",  R.raw.carbohydrate_lactose);    // Lactose
   addMolecule("Lactulose",              "Lactulose",           "Carbohydrate",  R.raw.carbohydrate_lactulose);  // Lactulose
   addMolecule("Dextrin",                "Dextrin",             "Carbohydrate",  R.raw.carbohydrate_dextrin);    // Dextrin
   addMolecule("Glycogen",               "Glycogen",            "Carbohydrate",  R.raw.carbohydrate_glycogen);   // Glycogen
   addMolecule("Cellulose",              "Cellulose",           "Carbohydrate",  R.raw.carbohydrate_cellulose);  // Cellulose
   addMolecule("Raffinose",              "Raffinose",           "Carbohydrate",  R.raw.carbohydrate_raffinose);  // Raffinose
   addMolecule("Glucomannan",            "Glucomannan",         "Carbohydrate",  R.raw.carbohydrate_glucomannan); // Glucomannan
   addMolecule("beta Heparin",           "beta_Heparin",        "Carbohydrate",  R.raw.carbohydrate_beta_heparin); // beta Heparin
   addMolecule("Chondroitin Sulphate",   "Chondroitin_Sulphate","Carbohydrate",  R.raw.carbohydrate_chondroitin_sulphate); // Chondroitin Sulphate
   addMolecule("Heparan Sulfate",        "Heparan_Sulfate",     "Carbohydrate",  R.raw.carbohydrate_heparan_sulfate); // Heparan Sulfate
   addMolecule("Dermatan Sulphate",      "Dermatan_Sulphate",   "Carbohydrate",  R.raw.carbohydrate_dermatan_sulphate); // Dermatan Sulphate

   // Drugs take indices 120 to 144, twenty-five entries.
   addMolecule("Aspirin",                "Aspirin",             "Drug",          R.raw.dr_aspirin);               // Aspirin
   addMolecule("Caffeine",               "Caffeine",            "Drug",          R.raw.dr_caffeine);              // Caffeine
   addMolecule("Cocaine",                "Cocaine",             "Drug",          R.raw.dr_cocaine);               // Cocaine
   addMolecule("Codeine",                "Codeine",             "Drug",          R.raw.dr_codeine);               // Codeine
   addMolecule("Erythromycin",           "Erythromycin",        "Drug",          R.raw.dr_erythromycin);          // Erythromycin
   addMolecule("Morphine",               "Morphine",            "Drug",          R.raw.dr_morphine);              // Morphine
   addMolecule("Penicilin",              "Penicilin",           "Drug",          R.raw.dr_penicilin);             // Penicilin
   // Both tetracycline entries share the Wikipedia name "Tetracycline"; only the display name and
   // resource id tell them apart.
   addMolecule("Tetracycline 1",         "Tetracycline",        "Drug",          R.raw.dr_tetracycline_1);        // Tetracycline-1
   addMolecule("Tetracycline 2",         "Tetracycline",        "Drug",          R.raw.dr_tetracycline_2);        // Tetracycline-2
   addMolecule("Diflucan",               "Diflucan",            "Drug",          R.raw.dr_diflucan);              // Diflucan
   addMolecule("Penicillin g",           "Penicillin_g",        "Drug",          R.raw.dr_penicillin_g);          // Penicillin g
   addMolecule("Ibuprofen",              "Ibuprofen",           "Drug",          R.raw.dr_ibuprofen);             // Ibuprofen
   addMolecule("Diclofenac",             "Diclofenac",          "Drug",          R.raw.dr_diclofenac);            // Diclofenac
   addMolecule("Indometacin",            "Indometacin",         "Drug",          R.raw.dr_indometacin);           // Indometacin
   addMolecule("Flurbiprofen",           "Flurbiprofen",        "Drug",          R.raw.dr_flurbiprofen);          // Flurbiprofen
   addMolecule("Amidopyrine",            "Amidopyrine",         "Drug",          R.raw.dr_amidopyrine);           // Amidopyrine
   addMolecule("Piroxicam",              "Piroxicam",           "Drug",          R.raw.dr_piroxicam);             // Piroxicam
   addMolecule("Naproxen",               "Naproxen",            "Drug",          R.raw.dr_naproxen);              // Naproxen
   addMolecule("Ketoprofen",             "Ketoprofen",          "Drug",          R.raw.dr_ketoprofen);            // Ketoprofen
   addMolecule("Celebra",                "Celebra",             "Drug",          R.raw.dr_celebra);               // Celebra
   addMolecule("Rofecoxib",              "Rofecoxib",           "Drug",          R.raw.dr_rofecoxib);             // Rofecoxib
   addMolecule("Valdecoxib",             "Valdecoxib",          "Drug",          R.raw.dr_valdecoxib);            // Valdecoxib
   addMolecule("Parecoxib",              "Parecoxib",           "Drug",          R.raw.dr_parecoxib);             // Parecoxib
   addMolecule("Etoricoxib",             "Etoricoxib",          "Drug",          R.raw.dr_etoricoxib);            // Etoricoxib
   addMolecule("Diethyl ether",          "Diethyl_ether",       "Drug",          R.raw.dr_diethyl_ether);         // Diethyl_ether
   
   // Explosives take indices 145 to 160. This block holds a second entry named Methane, at index
   // 157, with its own formula and mass; onResume cannot tell it from the Alkane at index 0 and
   // selects whichever comes first in the current order.
   addMolecule("Hexogen",                "Hexogen",             "Explosive",     R.raw.explosive_hexogen);        // Hexogen
   addMolecule("Trotyl",                 "Trotyl",              "Explosive",     R.raw.explosive_trotyl);         // Trotyl
   addMolecule("Nitromethane",           "Nitromethane",        "Explosive",     R.raw.explosive_nitromethane);   // Nitromethane
   addMolecule("1-nitronaphthalene",     "1-nitronaphthalene",  "Explosive",     R.raw.explosive_1_nitronaphthalene); // 1-nitronaphthalene
   addMolecule("Tetryl",                 "Tetryl",              "Explosive",     R.raw.explosive_tetryl);         // Tetryl
   addMolecule("Octogene",               "Octogene",            "Explosive",     R.raw.explosive_octogene);       // Octogene
   addMolecule("Nitroglycerine",         "Nitroglycerine",      "Explosive",     R.raw.explosive_nitroglycerine); // Nitroglycerine
   addMolecule("Nitroglycol",            "Nitroglycol",         "Explosive",     R.raw.explosive_nitroglycol);    // Nitroglycol
   addMolecule("PETN",                   "PETN",                "Explosive",     R.raw.explosive_petn);           // PETN
   addMolecule("Ammonium picrate",       "Ammonium_picrate",    "Explosive",     R.raw.explosive_ammonium_picrate); // Ammonium_picrate
   addMolecule("DINA",                   "DINA",                "Explosive",     R.raw.explosive_dina);           // DINA
   addMolecule("Hexyl",                  "Hexyl",               "Explosive",     R.raw.explosive_hexyl);          // Hexyl
   addMolecule("Methane",                "Methane",             "Explosive",     R.raw.explosive_methane);        // Methane
   addMolecule("PYX",                    "PYX",                 "Explosive",     R.raw.explosive_pyx);            // PYX
   addMolecule("SEX",                    "SEX",                 "Explosive",     R.raw.explosive_sex);            // SEX
   addMolecule("Tetrazene",              "Tetrazene",           "Explosive",     R.raw.explosive_tetrazene);      // Tetrazene

   // Hormones take indices 161 to 177.
   addMolecule("Adrenaline",             "Adrenaline",          "Hormone",       R.raw.hr_adrenaline);            // Adrenaline
   addMolecule("Androsterone",           "Androsterone",        "Hormone",       R.raw.hr_androsterone);          // Androsterone
   addMolecule("Androstenediol",         "androstenediol",      "Hormone",       R.raw.hr_androstenediol);        // Androstenediol
   addMolecule("Androstenedione",        "Androstenedione",     "Hormone",       R.raw.hr_androstenedione);       // Androstenedione
   addMolecule("Cholesterol",            "Cholesterol",         "Hormone",       R.raw.hr_cholesterol);           // Cholesterol
   addMolecule("Desoximetasone",         "Desoximetasone",      "Hormone",       R.raw.hr_desoximetasone);        // Desoximetasone
   addMolecule("Estradiol",              "Estradiol",           "Hormone",       R.raw.hr_estradiol);             // Estradiol
   addMolecule("Estriol",                "Estriol",             "Hormone",       R.raw.hr_estriol);               // Estriol
   addMolecule("Estrone",                "Estrone",             "Hormone",       R.raw.hr_estrone);               // Estrone
   addMolecule("Histamine",              "Histamine",           "Hormone",       R.raw.hr_histamine);             // Histamine
   addMolecule("Hydroxycholesterol",     "Hydroxycholesterol",  "Hormone",       R.raw.hr_hydroxycholesterol);    // Hydroxycholesterol
   addMolecule("Inhibin",                "Inhibin",             "Hormone",       R.raw.hr_inhibin);               // Inhibin
   addMolecule("Melatonin",              "Melatonin",           "Hormone",       R.raw.hr_melatonin);             // Melatonin
   addMolecule("Progesterone",           "Progesterone",        "Hormone",       R.raw.hr_progesterone);          // Progesterone
   addMolecule("Testosterone",           "Testosterone",        "Hormone",       R.raw.hr_testosterone);          // Testosterone
   addMolecule("Thromboxane A2",         "Thromboxane_A2",      "Hormone",       R.raw.hr_thromboxane_a2);        // Thromboxane A2
   addMolecule("Thromboxane B2",         "Thromboxane_B2",      "Hormone",       R.raw.hr_thromboxane_b2);        // Thromboxane B2

   // Lactones take indices 178 to 187.
   addMolecule("2 Oxetanone",            "2_oxetanone",         "Lactone",       R.raw.lactone_2_oxetanone);      // 2 Oxetanone
   addMolecule("Alantolactone",          "Alantolactone",       "Lactone",       R.raw.lactone_alantolactone);    // Alantolactone
   addMolecule("Coumarin",               "Coumarin",            "Lactone",       R.raw.lactone_coumarin);         // Coumarin
   addMolecule("Dehydrocostus",          "Dehydrocostus",       "Lactone",       R.raw.lactone_dehydrocostus);    // Dehydrocostus
   addMolecule("gamma Valerolactone",    "gamma_Valerolactone", "Lactone",       R.raw.lactone_gamma_valerolactone); // gamma Valerolactone
   addMolecule("Gluconolactone",         "Gluconolactone",      "Lactone",       R.raw.lactone_gluconolactone);   // Gluconolactone
   addMolecule("Isoalantolactone",       "Isoalantolactone",    "Lactone",       R.raw.lactone_isoalantolactone); // Isoalantolactone
   addMolecule("Spironolactone",         "Spironolactone",      "Lactone",       R.raw.lactone_spironolactone);   // Spironolactone
   addMolecule("Testolactone",           "Testolactone",        "Lactone",       R.raw.lactone_testolactone);     // Testolactone
   addMolecule("Wedelolactone",          "Wedelolactone",       "Lactone",       R.raw.lactone_wedelolactone);    // Wedelolactone

   // Lipids take indices 188 to 191.
   addMolecule("Arachidonic",            "Arachidonic",         "Lipid",         R.raw.lp_arachidonic);           // Arachidonic
   addMolecule("Linoleic",               "Linoleic",            "Lipid",         R.raw.lp_linoleic);              // Linoleic
   addMolecule("Oleic",                  "Oleic",               "Lipid",         R.raw.lp_oleic);                 // Oleic
   addMolecule("Palmitic",               "Palmitic",            "Lipid",         R.raw.lp_palmitic);              // Palmitic

   // Neurotoxins take indices 192 to 205.
   addMolecule("Nicotine",               "Nicotine",            "Neurotoxin",    R.raw.neurotoxin_nicotine);      // Nicotine
   addMolecule("Methamphetamine, pervitin", "Methamphetamine",  "Neurotoxin",    R.raw.neurotoxin_methamphetamine); // Methamphetamine, pervitin
   addMolecule("MDMA, ecstasy",          "MDMA",                "Neurotoxin",    R.raw.neurotoxin_mdma);          // MDMA, ecstasy
   addMolecule("Dextroamphetamine",      "Dextroamphetamine",   "Neurotoxin",    R.raw.neurotoxin_dextroamphetamine); // Dextroamphetamine
   addMolecule("Amphetamine",            "Amphetamine",         "Neurotoxin",    R.raw.neurotoxin_amphetamine);   // Amphetamine
   addMolecule("Levodopa",               "Levodopa",            "Neurotoxin",    R.raw.neurotoxin_levodopa);      // Levodopa
   addMolecule("Ketamine",               "Ketamine",            "Neurotoxin",    R.raw.neurotoxin_ketamine);      // Ketamine
   addMolecule("Sernyl",                 "Sernyl",              "Neurotoxin",    R.raw.neurotoxin_sernyl);        // Sernyl
   addMolecule("Dextromethorphan",       "Dextromethorphan",    "Neurotoxin",    R.raw.neurotoxin_dextromethorphan); // Dextromethorphan
   addMolecule("Dizocilpine",            "Dizocilpine",         "Neurotoxin",    R.raw.neurotoxin_dizocilpine);   // Dizocilpine
   addMolecule("Ibotenic acid",          "Ibotenic_acid",       "Neurotoxin",    R.raw.neurotoxin_ibotenic_acid); // Ibotenic_acid
   addMolecule("Bicuculline",            "Bicuculline",         "Neurotoxin",    R.raw.neurotoxin_bicuculline);   // Bicuculline
   addMolecule("Ephedrin",               "Ephedrin",            "Neurotoxin",    R.raw.neurotoxin_ephedrin);      // Ephedrin
   addMolecule("Cathinone",              "Cathinone",           "Neurotoxin",    R.raw.neurotoxin_cathinone);     // Cathinone

   // Single-letter names, and "A", "C" and "U" also appear among the vitamins. The five entries
   // here share the Wikipedia name "Nucleotide", so only the resource id is unique.
   addMolecule("A",                      "Nucleotide",          "Nucleotide",    R.raw.nu_a);                     // A
   addMolecule("C",                      "Nucleotide",          "Nucleotide",    R.raw.nu_c);                     // C
   addMolecule("G",                      "Nucleotide",          "Nucleotide",    R.raw.nu_g);                     // G
   addMolecule("T",                      "Nucleotide",          "Nucleotide",    R.raw.nu_t);                     // T
   addMolecule("U",                      "Nucleotide",          "Nucleotide",    R.raw.nu_u);                     // U
   addMolecule("DNA",                    "DNA",                 "Nucleotide",    R.raw.nu_dna);                   // DNA
   addMolecule("Amp",                    "Adenosine monophosphate", "Nucleotide", R.raw.nu_amp);                  // Amp
   addMolecule("Atp",                    "Adenosine triphosphate", "Nucleotide",  R.raw.nu_atp);                   // Atp
   addMolecule("Gtp",                    "Guanosine triphosphate", "Nucleotide",  R.raw.nu_gtp);                   // Gtp
   addMolecule("Glutathione",            "Glutathione",         "Nucleotide",    R.raw.nu_glutathione);           // Glutathione
   addMolecule("Guanosine",              "Guanosine",           "Nucleotide",    R.raw.nu_guanosine);             // Guanosine

   // Photosyn entries take indices 217 to 220.
   addMolecule("Chlorophyll",            "Chlorophyll",         "Photosyn",      R.raw.ph_chlorophyll);           // Chlorophyll
   addMolecule("Cytochrome",             "Cytochrome",          "Photosyn",      R.raw.ph_cytochrome);            // Cytochrome
   addMolecule("Quinone",                "Quinone",             "Photosyn",      R.raw.ph_quinone);               // Quinone
   addMolecule("Protohemochrome",        "Protohemochrome",     "Photosyn",      R.raw.ph_protohemochrome);       // Protohemochrome

   // Solvent entries take indices 221 to 240, twenty in all.
   addMolecule("Blue 18",                "Blue 18",             "Solvent",       R.raw.solvent_blue_18);          // Blue 18
   addMolecule("Blue 23",                "Blue 23",             "Solvent",       R.raw.solvent_blue_23);          // Blue 23
   addMolecule("Blue 35",                "Blue 35",             "Solvent",       R.raw.solvent_blue_35);          // Blue 35
   addMolecule("Blue 36",                "Blue 36",             "Solvent",       R.raw.solvent_blue_36);          // Blue 36
   addMolecule("Green 3",                "Green 3",             "Solvent",       R.raw.solvent_green_3);          // Green 3
   addMolecule("Green 7",                "Green 7",             "Solvent",       R.raw.solvent_green_7);          // Green 7
   addMolecule("Orange 15",              "Orange 15",           "Solvent",       R.raw.solvent_orange_15);        // Orange 15
   addMolecule("Red 1",                  "Red 1",               "Solvent",       R.raw.solvent_red_1);            // Red 1
   addMolecule("Red 23",                 "Red 23",              "Solvent",       R.raw.solvent_red_23);           // Red 23
   addMolecule("Red 41",                 "Red 41",              "Solvent",       R.raw.solvent_red_41);           // Red 41
   addMolecule("Red 43",                 "Red 43",              "Solvent",       R.raw.solvent_red_43);           // Red 43
   addMolecule("Red 48",                 "Red 48",              "Solvent",       R.raw.solvent_red_48);           // Red 48
   addMolecule("Red 80",                 "Red 80",              "Solvent",       R.raw.solvent_red_80);           // Red 80
   addMolecule("Scarlet sed",            "Scarlet sed",         "Solvent",       R.raw.solvent_scarlet_sed);      // Scarlet sed
   addMolecule("Sudan blue",             "Sudan blue",          "Solvent",       R.raw.solvent_sudan_blue);       // Sudan blue
   addMolecule("Sudan I",                "Sudan I",             "Solvent",       R.raw.solvent_sudan_i);          // Sudan I
   addMolecule("Sudan red 7b",           "Sudan red 7b",        "Solvent",       R.raw.solvent_sudan_red_7b);     // Sudan red 7b
   addMolecule("Tetrachloromethane",     "Tetrachloromethane",  "Solvent",       R.raw.solvent_tetrachloromethane); // Tetrachloromethane
   addMolecule("Yellow 3",               "Yellow 3",            "Solvent",       R.raw.solvent_yellow_3);         // Yellow 3
   addMolecule("Yellow 7",               "Yellow 7",            "Solvent",       R.raw.solvent_yellow_7);         // Yellow 7

   // Group Some acid, with a lower-case a, takes indices 241 to 244; the string must equal
   // is_s_cat_sacd exactly for getGroupId to find it.
   addMolecule("Citric",                 "Citric acid",         "Some acid",    R.raw.sa_citric);                 // Citric acid
   addMolecule("Lactic",                 "Lactic acid",         "Some acid",    R.raw.sa_lactic);                 // Lactic acid
   addMolecule("Phosphoric",             "Phosphoric acid",     "Some acid",    R.raw.sa_phosphoric);             // Phosphoric acid
   addMolecule("Pyruvic",                "Pyruvic acid",        "Some acid",    R.raw.sa_pyruvic);                // Pyruvic acid

   // Spirits take indices 245 to 260; this is the 21st group run, the first one getInHTML writes.
   addMolecule("1 Butanol",              "1-Butanol",          "Spirit",        R.raw.spirit_1_butanol);          // 1 Butanol
   addMolecule("Allyl alcohol",          "Allyl_alcohol",      "Spirit",        R.raw.spirit_allyl_alcohol);      // Allyl alcohol
   addMolecule("Benzyl alcohol",         "Benzyl_alcohol",     "Spirit",        R.raw.spirit_benzyl_alcohol);     // Benzyl alcohol
   addMolecule("Cyclohexanol",           "Cyclohexanol",       "Spirit",        R.raw.spirit_cyclohexanol);       // Cyclohexanol
   addMolecule("Ethanol",                "Ethanol",            "Spirit",        R.raw.spirit_ethanol);            // Ethanol
   addMolecule("Ethylene glycol",        "Ethylene_glycol",    "Spirit",        R.raw.spirit_ethylene_glycol);    // Ethylene glycol
   addMolecule("Furfuryl alcohol",       "Furfuryl_alcohol",   "Spirit",        R.raw.spirit_furfuryl_alcohol);   // Furfuryl alcohol
   addMolecule("Glycerol",               "Glycerol",           "Spirit",        R.raw.spirit_glycerol);           // Glycerol
   addMolecule("Isoamyl alcohol",        "Isoamyl_alcohol",    "Spirit",        R.raw.spirit_isoamyl_alcohol);    // Isoamyl alcohol
   addMolecule("Methanol",               "Methanol",           "Spirit",        R.raw.spirit_methanol);           // Methanol
   addMolecule("Octanol",                "Octanol",            "Spirit",        R.raw.spirit_octanol);            // Octanol
   addMolecule("Oleyl alcohol",          "Oleyl_alcohol",      "Spirit",        R.raw.spirit_oleyl_alcohol);      // Oleyl alcohol
   addMolecule("Phenethyl alcohol",      "Phenethyl_alcohol",  "Spirit",        R.raw.spirit_phenethyl_alcohol);  // Phenethyl alcohol
   addMolecule("Propargyl alcohol",      "Propargyl_alcohol",  "Spirit",        R.raw.spirit_propargyl_alcohol);  // Propargyl alcohol
   addMolecule("Trimethyl carbinol",     "Trimethyl_carbinol", "Spirit",        R.raw.spirit_trimethyl_carbinol); // Trimethyl carbinol
   addMolecule("Xylitol",                "Xylitol",            "Spirit",        R.raw.spirit_xylitol);            // Xylitol

   // Terpenoids take indices 261 to 267.
   addMolecule("Borneol",                "borneol",            "Terpenoid",     R.raw.terpenoid_borneol);         // Borneol
   addMolecule("Camphor",                "Camphor",            "Terpenoid",     R.raw.terpenoid_camphor);         // Camphor
   addMolecule("Carotene",               "Carotene",           "Terpenoid",     R.raw.terpenoid_carotene);        // Carotene
   addMolecule("Carvone",                "Carvone",            "Terpenoid",     R.raw.terpenoid_carvone);         // Carvone
   addMolecule("Limonene",               "Limonene",           "Terpenoid",     R.raw.terpenoid_limonene);        // Limonene
   addMolecule("Menthol",                "Menthol",            "Terpenoid",     R.raw.terpenoid_menthol);         // Menthol
   addMolecule("Pinene",                 "Pinene",             "Terpenoid",     R.raw.terpenoid_pinene);          // Pinene

   // Toxic entries take indices 268 to 275.
   addMolecule("Acrolein",               "Acrolein",            "Toxic",         R.raw.toxic_acrolein);           // Acrolein
   addMolecule("Arsenopyrite",           "Arsenopyrite",        "Toxic",         R.raw.toxic_arsenopyrite);       // Arsenopyrite
   addMolecule("Strychnine",             "Strychnine",          "Toxic",         R.raw.toxic_strychnine);         // Strychnine
   addMolecule("Benzpyrene",             "Benzpyrene",          "Toxic",         R.raw.toxic_benzpyrene);         // Benzpyrene
   addMolecule("Soman",                  "Soman",               "Toxic",         R.raw.toxic_soman);              // Soman
   addMolecule("Prussic acid",           "Prussic_acid",        "Toxic",         R.raw.toxic_prussic_acid);       // Prussic acid
   addMolecule("Hexachloran",            "Hexachloran",         "Toxic",         R.raw.toxic_hexachloran);        // Hexachloran
   addMolecule("Vinyl chloride",         "Vinyl_chloride",      "Toxic",         R.raw.toxic_vinyl_chloride);     // Vinyl chloride

   // Vitamins take indices 276 to 297. A, C and U repeat names from the Nucleotide block, and the
   // Nucleotide ones come first in catalogue order.
   addMolecule("A",                      "Vitamin A",           "Vitamin",       R.raw.vi_a);                     // A
   addMolecule("B1",                     "Vitamin B1",          "Vitamin",       R.raw.vi_b1);                    // B1
   addMolecule("B12",                    "Vitamin B12",         "Vitamin",       R.raw.vi_b12);                   // B12
   addMolecule("B2",                     "Vitamin B2",          "Vitamin",       R.raw.vi_b2);                    // B2
   addMolecule("C",                      "Vitamin C",           "Vitamin",       R.raw.vi_c);                     // C
   addMolecule("D3",                     "Vitamin D3",          "Vitamin",       R.raw.vi_d3);                    // D3
   addMolecule("E",                      "Vitamin E",           "Vitamin",       R.raw.vi_e);                     // E
   addMolecule("H",                      "Vitamin H",           "Vitamin",       R.raw.vi_h);                     // H
   addMolecule("U",                      "Vitamin U",           "Vitamin",       R.raw.vi_u);                     // U
   addMolecule("N",                      "Vitamin N",           "Vitamin",       R.raw.vi_n);                     // N
   addMolecule("K1",                     "Vitamin K1",          "Vitamin",       R.raw.vi_k1);                    // K1
   addMolecule("D4",                     "Vitamin D4",          "Vitamin",       R.raw.vi_d4);                    // D4
   addMolecule("D2",                     "Vitamin D2",          "Vitamin",       R.raw.vi_d2);                    // D2
   addMolecule("B15",                    "Vitamin B15",         "Vitamin",       R.raw.vi_b15);                   // B15
   addMolecule("B13",                    "Vitamin B13",         "Vitamin",       R.raw.vi_b13);                   // B13
   addMolecule("M",                      "Vitamin M",           "Vitamin",       R.raw.vi_m);                     // M
   addMolecule("B7",                     "Vitamin B7",          "Vitamin",       R.raw.vi_b7);                    // B7
   addMolecule("B6",                     "Vitamin B6",          "Vitamin",       R.raw.vi_b6);                    // B6
   addMolecule("B5",                     "Vitamin B5",          "Vitamin",       R.raw.vi_b5);                    // B5
   addMolecule("B4",                     "Vitamin B4",          "Vitamin",       R.raw.vi_b4);                    // B4
   addMolecule("PP",                     "Vitamin PP",          "Vitamin",       R.raw.vi_pp);                    // PP
   addMolecule("A2",                     "Vitamin A2",          "Vitamin",       R.raw.vi_a2);                    // A2
   
   // Proteins take indices 298 to 321.
   addMolecule("Electron transp",        "Electron_transp",     "Protein",       R.raw.z2_el_transp);             // Electron transp          15BNTQ
   addMolecule("185D-ANTIBIOTIC/DNA",    "185D",                "Protein",       R.raw.z2_pdb185d);               // 185D-ANTIBIOTIC/DNA      185D
   addMolecule("1A6S-VIRAL",             "1A6S",                "Protein",       R.raw.z2_pdb1a6s);               // 1A6S-VIRAL               1A6S
   addMolecule("1AF8-ANTIBIOTIC",        "1AF8",                "Protein",       R.raw.z2_pdb1af8);               // 1AF8-ANTIBIOTIC          1AF8
   addMolecule("1AG7-NEUROTOXIN",        "1AG7",                "Protein",       R.raw.z2_pdb1ag7);               // 1AG7-NEUROTOXIN          1AG7
   addMolecule("1AHM-ALLERGEN",          "1AHM",                "Protein",       R.raw.z2_pdb1ahm);               // 1AHM-ALLERGEN            1AHM
   addMolecule("1AJ4-MUSCLE",            "1AJ4",                "Protein",       R.raw.z2_pdb1aj4);               // 1AJ4-MUSCLE              1AJ4
   addMolecule("1ATX-TOXIN",             "1ATX",                "Protein",       R.raw.z2_pdb1atx);               // 1ATX-TOXIN               1ATX
   addMolecule("1AZJ-CELLULASE",         "1AZJ",                "Protein",       R.raw.z2_pdb1azj);               // 1AZJ-CELLULASE           1AZJ
   addMolecule("1BBG-ALLERGEN",          "1BBG",                "Protein",       R.raw.z2_pdb1bbg);               // 1BBG-ALLERGEN            1BBG
   addMolecule("1BMW-ALLERGEN",          "1BMW",                "Protein",       R.raw.z2_pdb1bmw);               // 1BMW-ALLERGEN            1BMW  // A-3BW, GOH
   addMolecule("1BPV-CONNECTIN",         "1BPV",                "Protein",       R.raw.z2_pdb1bpv);               // 1BPV-CONNECTIN           1BPV
   addMolecule("1BQS-MEMBRANE",          "1BQS",                "Protein",       R.raw.z2_pdb1bqs);               // 1BQS-MEMBRANE            1BQS
   addMolecule("1C01-ANTIMICROBIAL",     "1C01",                "Protein",       R.raw.z2_pdb1c01);               // 1C01-ANTIMICROBIAL       1C01
   addMolecule("1CC5-HEME",              "1CC5",                "Protein",       R.raw.z2_pdb1cc5);               // 1CC5-HEME                1CC5
   addMolecule("1CIX-PEPTIDE",           "1CIX",                "Protein",       R.raw.z2_pdb1cix);               // 1CIX-PEPTIDE             1CIX
   addMolecule("1D9L-MEMBRANE",          "1D9L",                "Protein",       R.raw.z2_pdb1d9l);               // 1D9L-MEMBRANE            1D9L
   addMolecule("1DQB-MEMBRANE",          "1DQB",                "Protein",       R.raw.z2_pdb1dqb);               // 1DQB-MEMBRANE            1DQB
   addMolecule("1DQC-ANTIMICROBIAL",     "1DQC",                "Protein",       R.raw.z2_pdb1dqc);               // 1DQC-ANTIMICROBIAL       1DQC
   addMolecule("1ELP-EYE LENS",                "1ELP",                "Protein",       R.raw.z2_pdb1elp);               // 1ELP-EYE LENS            1ELP
   addMolecule("1EMN-MATRIX",            "1EMN",                "Protein",       R.raw.z2_pdb1emn);               // 1EMN-MATRIX              1EMN
   addMolecule("1FDH-HEMOGLOBIN",        "1FDH",                "Protein",       R.raw.z2_pdb1fdh);               // 1FDH-HEMOGLOBIN          1FDH
   addMolecule("1LMJ-FIBRILLIN",         "1LMJ",                "Protein",       R.raw.z2_pdb1lmj);               // 1LMJ-FIBRILLIN           1LMJ
   addMolecule("1RVS-FIBRILS",           "1RVS",                "Protein",       R.raw.z2_pdb1rvs);               // 1RVS-FIBRILS             1RVS

   // Other takes the last three indices, 322 to 324; the data block below ends at get(324),
   // matching the 325 calls above.
   addMolecule("Fullerene",              "Fullerene",           "Other",         R.raw.fullerene);                // Fullerene
   addMolecule("A C60",                  "a_c60",               "Other",         R.raw.fullerene_a_c60);          // A C60
   addMolecule("C60 monoadduct",         "c60_monoadduct",      "Other",         R.raw.fullerene_c60_monoadduct); // C60 monoadduct


   // From here each entry gets its formula and mass by index, in the same order as the calls
   // above. Formulas are element symbols with counts joined by hyphens, a count of 1 usually
   // written out, as in C1-H4, and search matches substrings of their lower-case form. The weight
   // sort modes compare the masses only as whole numbers. Methane here, at 16038, holds the
   // smallest value in the catalogue, so it heads the Weight order whenever Alkane is ticked.
   ia_all_mols.get(0).is_chem_forml  = "C1-H4";
   ia_all_mols.get(0).il_molar_mass  = 16038;        // Methane    CH4
  
   ia_all_mols.get(1).is_chem_forml  = "C2-H6";
   ia_all_mols.get(1).il_molar_mass  = 30062;        // Ethane     C2H6
  
   ia_all_mols.get(2).is_chem_forml  = "C3-H8";
   ia_all_mols.get(2).il_molar_mass  = 44086;        // Propane    C3H8
  
   ia_all_mols.get(3).is_chem_forml  = "C4-H10";
   ia_all_mols.get(3).il_molar_mass  = 58110;        // Butane     C4H10
  
   ia_all_mols.get(4).is_chem_forml  = "C5-H12";
   ia_all_mols.get(4).il_molar_mass  = 72134;        // Pentane    C5H12
  
   ia_all_mols.get(5).is_chem_forml  = "C6-H14";
   ia_all_mols.get(5).il_molar_mass  = 86158;        // Hexane     C6H14
  
   ia_all_mols.get(6).is_chem_forml  = "C7-H16";
   ia_all_mols.get(6).il_molar_mass  = 100182;       // Heptane    C7H16
  
   ia_all_mols.get(7).is_chem_forml  = "C8-H18";
   ia_all_mols.get(7).il_molar_mass  = 114206;       // Octane     C8H18
  
   // Alkene data for indices 8 to 15. Ethene at 28048 ranks between ethyne's 26034 and ethane's
   // 30062 in Weight mode, which ignores the group.
   ia_all_mols.get(8).is_chem_forml  = "C2-H4";
   ia_all_mols.get(8).il_molar_mass  = 28048;        // Ethene     C2H4
  
   ia_all_mols.get(9).is_chem_forml  = "C3-H6";
   ia_all_mols.get(9).il_molar_mass  = 42072;        // Propene    C3H6
  
   ia_all_mols.get(10).is_chem_forml  = "C4-H8";
   ia_all_mols.get(10).il_molar_mass  = 56096;       // Butene     C4H8
  
   ia_all_mols.get(11).is_chem_forml  = "C5-H10";
   ia_all_mols.get(11).il_molar_mass  = 70120;       // Pentene    C5H10
  
   ia_all_mols.get(12).is_chem_forml  = "C6-H12";
   ia_all_mols.get(12).il_molar_mass  = 84144;       // Hexene     C6H12
  
   ia_all_mols.get(13).is_chem_forml  = "C7-H14";
   ia_all_mols.get(13).il_molar_mass  = 98168;       // Heptene    C7H14
  
   ia_all_mols.get(14).is_chem_forml  = "C8-H16";
   ia_all_mols.get(14).il_molar_mass  = 112192;      // Octene     C8H16
  
   ia_all_mols.get(15).is_chem_forml  = "C9-H18";
   ia_all_mols.get(15).il_molar_mass  = 126216;      // Nonene     C9H18
  
   // Alkyne data for indices 16 to 23.
   ia_all_mols.get(16).is_chem_forml  = "C2-H2";
   ia_all_mols.get(16).il_molar_mass  = 26034;       // Ethyne     C2H2
  
   ia_all_mols.get(17).is_chem_forml  = "C3-H4";
   ia_all_mols.get(17).il_molar_mass  = 40058;       // Propyne    C3H4
  
   ia_all_mols.get(18).is_chem_forml  = "C4-H6";
   ia_all_mols.get(18).il_molar_mass  = 54082;       // Butine     C4H6
  
   ia_all_mols.get(19).is_chem_forml  = "C5-H8";
   ia_all_mols.get(19).il_molar_mass  = 68106;       // Pentyne    C5H8
  
   ia_all_mols.get(20).is_chem_forml  = "C6-H10";
   ia_all_mols.get(20).il_molar_mass  = 82130;       // Hexyne     C6H10
  
   ia_all_mols.get(21).is_chem_forml  = "C7-H12";
   ia_all_mols.get(21).il_molar_mass  = 96154;       // Heptyne    C7H12
  
   ia_all_mols.get(22).is_chem_forml  = "C8-H14";
   ia_all_mols.get(22).il_molar_mass  = 110178;      // Octyne     C8H14
  
   ia_all_mols.get(23).is_chem_forml  = "C9-H16";
   ia_all_mols.get(23).il_molar_mass  = 124202;      // Nonyne     C9H16

   // Amino acid data for indices 24 to 43.
   ia_all_mols.get(24).is_chem_forml  = "C3-H7-N1-O2";
   ia_all_mols.get(24).il_molar_mass  = 89083;       // Alanine                            CH3CH(NH2)COOH
  
   ia_all_mols.get(25).is_chem_forml  = "C6-H15-N4-O2";
   ia_all_mols.get(25).il_molar_mass  = 175187;      // Arginine                           H2NC(=NH)NH(CH2)3CH(NH2)COOH
  
   ia_all_mols.get(26).is_chem_forml  = "C4-H8-N2-O3";
   ia_all_mols.get(26).il_molar_mass  = 132105;      // Asparagine                         H2NCO-CH2CH(NH2)-COOH
  
   ia_all_mols.get(27).is_chem_forml  = "C4-H6-N1-O4";
   ia_all_mols.get(27).il_molar_mass  = 132084;      // Aspartic                           OOC-CH2CH(NH2)-COOH
  
   ia_all_mols.get(28).is_chem_forml  = "C3-H7-N1-O2-S1";
   ia_all_mols.get(28).il_molar_mass  = 121149;      // Cysteine                           HSCH2CH(NH2)-COOH
  
   ia_all_mols.get(29).is_chem_forml  = "C5-H9-N1-O4";
   ia_all_mols.get(29).il_molar_mass  = 147115;      // Glutamic                           HOOC-(CH2)2-CH2-COOH
  
   ia_all_mols.get(30).is_chem_forml  = "C5-H10-N2-O3";
   ia_all_mols.get(30).il_molar_mass  = 146129;      // Glutamine                          H2NCO-(CH2)2-C-H-NH2-COOH
  
   ia_all_mols.get(31).is_chem_forml  = "C2-H5-N1-O2";
   ia_all_mols.get(31).il_molar_mass  = 75059;       // Glycine (NH2CH2COOH)
  
   ia_all_mols.get(32).is_chem_forml  = "C6-H9-N3-O2";
   ia_all_mols.get(32).il_molar_mass  = 155139;      // Histidine                          CH2(C3N2NH3)CH(NH2)COOH
  
   ia_all_mols.get(33).is_chem_forml  = "C6-H13-N1-O2";
   ia_all_mols.get(33).il_molar_mass  = 131155;      // Isoleucine (C4H9)CH(CH3)(NH2)COOH  or  CH3CH2CH(CH3)CH(NH2)COOH
  
   // Leucine has the same formula and mass as Isoleucine above, so in the weight modes
   // needExchange never asks to swap these two, and their final order depends on swaps with other
   // entries.
   ia_all_mols.get(34).is_chem_forml  = "C6-H13-N1-O2";
   ia_all_mols.get(34).il_molar_mass  = 131155;      // Leucine               (CH3)2CHCH2CH(NH2)COOH
  
   ia_all_mols.get(35).is_chem_forml  = "C6-H15-N2-O2";
   ia_all_mols.get(35).il_molar_mass  = 147175;      // Lysine                H2N(CH2)4CH(NH2)COOH
  
   ia_all_mols.get(36).is_chem_forml  = "C5-H11-N1-O2-S1";
   ia_all_mols.get(36).il_molar_mass  = 149197;      // Methionine                        CH3-S-(CH2)2-CH(NH2)-COOH
  
   ia_all_mols.get(37).is_chem_forml  = "C9-H11-N1-O2";
   ia_all_mols.get(37).il_molar_mass  = 165171;      // Phenalalanine             C6H5-CH2-CH(NH2)-COOH
  
   ia_all_mols.get(38).is_chem_forml  = "C5-H9-N1-O2";
   ia_all_mols.get(38).il_molar_mass  = 115117;      // Proline                   C4H8NH-COOH
  
   ia_all_mols.get(39).is_chem_forml  = "C3-H7-N1-O3";
   ia_all_mols.get(39).il_molar_mass  = 105082;      // Serine                     HO-CH2-CH(NH2)-COOH
  
   ia_all_mols.get(40).is_chem_forml  = "C4-H9-N1-O3";
   ia_all_mols.get(40).il_molar_mass  = 119106;      // Threonine                  3-NH2CH(CH3)CH(COOH)OH
  
   ia_all_mols.get(41).is_chem_forml  = "C11-H12-N2-O2";
   ia_all_mols.get(41).il_molar_mass  = 204204;      // Tryptophan (C8H6N)CH2CH(NH2)COOH
  
   ia_all_mols.get(42).is_chem_forml  = "C9-H11-N1-O3";
   ia_all_mols.get(42).il_molar_mass  = 181170;      // Tyrosine                   (HOC6H4)CH2CH(NH2)COOH
  
   ia_all_mols.get(43).is_chem_forml  = "C5-H11-N1-O2";
   ia_all_mols.get(43).il_molar_mass  = 117131;      // Valine           (CH3)2CHCH(NH2)COOH
  
   // Carboxylic 1 data for indices 44 to 61. Several values equal ones elsewhere: 74070 here and
   // for Ethyl formate, 88094 here and for Ethyl acetate, 130166 here and for Amyl acetate. Weight
   // mode therefore places each such pair side by side.
   ia_all_mols.get(44).is_chem_forml  = "C1-H2-O2";
   ia_all_mols.get(44).il_molar_mass  = 46022;           // Formic_acid              HCOOH    (E236)
  
   ia_all_mols.get(45).is_chem_forml  = "C2-H4-O2";
   ia_all_mols.get(45).il_molar_mass  = 60046;       // Acetic_acid                        CH3COOH
  
   ia_all_mols.get(46).is_chem_forml  = "C3-H6-O2";
   ia_all_mols.get(46).il_molar_mass  = 74070;           // Propionic_acid                        C2H5C00H  (E280)
  
   ia_all_mols.get(47).is_chem_forml  = "C4-H8-O2";
   ia_all_mols.get(47).il_molar_mass  = 88094;           // Butyric acid                  C3H7COOH
  
   ia_all_mols.get(48).is_chem_forml  = "C5-H10-O2";
   ia_all_mols.get(48).il_molar_mass  = 102118;          // Valeric acid                  C4H9COOH
  
   ia_all_mols.get(49).is_chem_forml  = "C6-H12-O2";
   ia_all_mols.get(49).il_molar_mass  = 116142;          // Caproic acid                  C5H11COOH isocarbonic acid
  
   ia_all_mols.get(50).is_chem_forml  = "C7-H14-O2";
   ia_all_mols.get(50).il_molar_mass  = 130166;          // Enanthic acid                 C6H13COOH
  
   ia_all_mols.get(51).is_chem_forml  = "C8-H16-O2";
   ia_all_mols.get(51).il_molar_mass  = 144190;          // Caprylic acid                 C7H15COOH
  
   ia_all_mols.get(52).is_chem_forml  = "C9-H18-O2";
   ia_all_mols.get(52).il_molar_mass  = 158214;          // Pelargonic acid                C8H17COOH
  
   ia_all_mols.get(53).is_chem_forml  = "C10-H20-O2";
   ia_all_mols.get(53).il_molar_mass  = 172238;          // Capric_acid                   C9H19COOH
  
   ia_all_mols.get(54).is_chem_forml  = "C11-H22-O2";
   ia_all_mols.get(54).il_molar_mass  = 186262;          // Undecylic acid                C10H21COOH undecylic acid
  
   ia_all_mols.get(55).is_chem_forml  = "C12-H24-O2";
   ia_all_mols.get(55).il_molar_mass  = 200286;          // Lauric acid               C11H23COOH
  
   ia_all_mols.get(56).is_chem_forml  = "C13-H26-O2";
   ia_all_mols.get(56).il_molar_mass  = 214310;          // Tridecanoic acid              C12H25COOH tridecanoic acid
  
   ia_all_mols.get(57).is_chem_forml  = "C14-H28-O2";
   ia_all_mols.get(57).il_molar_mass  = 228334;          // Myristic acid                 C13H27COOH
  
   ia_all_mols.get(58).is_chem_forml  = "C15-H30-O2";
   ia_all_mols.get(58).il_molar_mass  = 242358;          // Pentadecanoic acid            C14H29COOH
  
   ia_all_mols.get(59).is_chem_forml  = "C16-H32-O2";
   ia_all_mols.get(59).il_molar_mass  = 256382;          // Palmitic acid                 C15H31COOH
  
   ia_all_mols.get(60).is_chem_forml  = "C17-H34-O2";
   ia_all_mols.get(60).il_molar_mass  = 270406;          // Margaric acid                 C16H33COOH
  
   ia_all_mols.get(61).is_chem_forml  = "C18-H35-O2";
   ia_all_mols.get(61).il_molar_mass  = 283423;          // Stearic acid              C17H35COOH
  
   // Carboxylic 2 data for indices 62 to 73; the three phthalic acids share C8-H6-O4 and 166118.
   ia_all_mols.get(62).is_chem_forml  = "C2-H2-O4";
   ia_all_mols.get(62).il_molar_mass  = 90030;               // Oxalic_acid               HOOC-COOH
  
   ia_all_mols.get(63).is_chem_forml  = "C3-H4-O4";
   ia_all_mols.get(63).il_molar_mass  = 104054;          // Malonic_acid                 HOOC(CH2)-COOH
  
   ia_all_mols.get(64).is_chem_forml  = "C4-H6-O4";
   ia_all_mols.get(64).il_molar_mass  = 118078;          // Succinic acid                 (CH2)2-(COOH)2
  
   ia_all_mols.get(65).is_chem_forml  = "C5-H8-O4";
   ia_all_mols.get(65).il_molar_mass  = 132102;          // Glutaric acid                 (HOOC)-(CH2)3-(COOH)
  
   ia_all_mols.get(66).is_chem_forml  = "C6-H10-O4";
   ia_all_mols.get(66).il_molar_mass  = 146126;          // Adipic acid                   HOOC-(CH2)4-COOH
  
   ia_all_mols.get(67).is_chem_forml  = "C7-H12-O4";
   ia_all_mols.get(67).il_molar_mass  = 160150;          // Heptanedioic_acid                 HOOC-(CH2)5-COOH
  
   ia_all_mols.get(68).is_chem_forml  = "C8-H14-O4";
   ia_all_mols.get(68).il_molar_mass  = 174174;          // Octanedioic_acid                  HOOC-(CH2)6-COOH
  
   ia_all_mols.get(69).is_chem_forml  = "C9-H16-O4";
   ia_all_mols.get(69).il_molar_mass  = 188198;          // Azelaic acid                  HOOC-(CH2)7-COOH
  
   ia_all_mols.get(70).is_chem_forml  = "C8-H6-O4";
   ia_all_mols.get(70).il_molar_mass  = 166118;          // Phthalic acid                 C6H4(COOH)2
  
   ia_all_mols.get(71).is_chem_forml  = "C8-H6-O4";
   ia_all_mols.get(71).il_molar_mass  = 166118;          // Isophthalic acid                   C6H4(COOH)2
  
   ia_all_mols.get(72).is_chem_forml  = "C10-H18-O4";
   ia_all_mols.get(72).il_molar_mass  = 202222;          // Sebacic acid                  HOOC(CH2)8COOH
  
   ia_all_mols.get(73).is_chem_forml  = "C8-H6-O4";
   ia_all_mols.get(73).il_molar_mass  = 166118;          // Terephthalic acid             C6H4(COOH)2
  
   // Aromatic B data for indices 74 to 84. The three xylenes and ethylbenzene all have C8-H10 and
   // 106150, so a search for c8-h10 lists all four.
   ia_all_mols.get(74).is_chem_forml  = "C6-H6";
   ia_all_mols.get(74).il_molar_mass  = 78102;       // Benzol            C6H6
  
   ia_all_mols.get(75).is_chem_forml  = "C7-H8";
   ia_all_mols.get(75).il_molar_mass  = 92126;       // Toluol            C6H5CH3
   
   ia_all_mols.get(76).is_chem_forml  = "C8-H10";
   ia_all_mols.get(76).il_molar_mass  = 106150;      // o-Xylene          C6H4(CH3)2
  
   ia_all_mols.get(77).is_chem_forml  = "C8-H10";
   ia_all_mols.get(77).il_molar_mass  = 106150;      // m-Xylene          C6H4(CH3)2
  
   ia_all_mols.get(78).is_chem_forml  = "C8-H10";
   ia_all_mols.get(78).il_molar_mass  = 106150;      // p-Xylene          C6H4(CH3)2
  
   ia_all_mols.get(79).is_chem_forml  = "C8-H10";
   ia_all_mols.get(79).il_molar_mass  = 106150;      // Ethylbenzene      C6H5(C2H5)   Styrylbenzene  (CH2=CH)-(C6H5)
  
   ia_all_mols.get(80).is_chem_forml  = "C9-H12";
   ia_all_mols.get(80).il_molar_mass  = 120174;      // Mesitylene        (CH3)3(C6H3)
  
   ia_all_mols.get(81).is_chem_forml  = "C9-H12";
   ia_all_mols.get(81).il_molar_mass  = 120174;      // Cumene            (CH3)2CHC6H5   Isopropylse      (CH3)2HC-(C6H5)
  
   ia_all_mols.get(82).is_chem_forml  = "C10-H14";
   ia_all_mols.get(82).il_molar_mass  = 134198;      // Durol             (CH3)4C6H2   Duren           para-Dimethylbenzol
  
   ia_all_mols.get(83).is_chem_forml  = "C10-H8";
   ia_all_mols.get(83).il_molar_mass  = 128156;      // Naphthalene       (C10H8)
  
   ia_all_mols.get(84).is_chem_forml  = "C14-H10";
   ia_all_mols.get(84).il_molar_mass  = 178210;      // Anthracene        C14H10
  
   // Aromatic N data for indices 85 to 92.
   ia_all_mols.get(85).is_chem_forml  = "C10-H8";
   ia_all_mols.get(85).il_molar_mass  = 128156;      // Azulene (perhydroazulene)              Bicyclo[5.3.0]decane
  
   ia_all_mols.get(86).is_chem_forml  = "C4-H4";
   ia_all_mols.get(86).il_molar_mass  = 52068;       // Cyclobutadiene    (C4H4)
  
   ia_all_mols.get(87).is_chem_forml  = "C8-H8";
   ia_all_mols.get(87).il_molar_mass  = 104136;      // Cyclooctotetraene (C8H8)
  
   ia_all_mols.get(88).is_chem_forml  = "C4-H5-N1";
   ia_all_mols.get(88).il_molar_mass  = 67081;       // Pyrrole (C4H5N)
   
   ia_all_mols.get(89).is_chem_forml  = "C4-H4-O1";
   ia_all_mols.get(89).il_molar_mass  = 68067;       // Furan                       (C4H4O)
   
   ia_all_mols.get(90).is_chem_forml  = "C4-H4-S1";
   ia_all_mols.get(90).il_molar_mass  = 84134;       // Thiophene                   (C4H4S)
   
   ia_all_mols.get(91).is_chem_forml  = "C5-H6";
   ia_all_mols.get(91).il_molar_mass  = 66092;       // Ferrocene
   
   ia_all_mols.get(92).is_chem_forml  = "C6-H8-N2-O2";
   ia_all_mols.get(92).il_molar_mass  = 140126;      // pyridin  THPO
   
   // Aromatizer data for indices 93 to 100.
   ia_all_mols.get(93).is_chem_forml  = "C8-H8-O3";
   ia_all_mols.get(93).il_molar_mass  = 152133;      // Vanillin                    C6H3(COH)(OCH3)(OH)
   
   ia_all_mols.get(94).is_chem_forml  = "C9-H10-O3";
   ia_all_mols.get(94).il_molar_mass  = 166157;      // Ethylvanillin               C6H3(COH)(OCH3)(OC2H5)  3- ethoxy-4- hydroxybenzaldehyde
   
   ia_all_mols.get(95).is_chem_forml  = "C10-H12-O2";
   ia_all_mols.get(95).il_molar_mass  = 164182;      // Raspberry_ketone            (HOC6H4)CH2CH2COCH3
   
   ia_all_mols.get(96).is_chem_forml  = "C4-H8-O2";
   ia_all_mols.get(96).il_molar_mass  = 88094;       // Ethyl_acetate               C2H5OC(=O)CH3
   
   ia_all_mols.get(97).is_chem_forml  = "C7-H14-O2";
   ia_all_mols.get(97).il_molar_mass  = 130166;      // Amyl_acetate                C2H5OC(=O)C5H11    banana      pear
   
   ia_all_mols.get(98).is_chem_forml  = "C3-H6-O2";
   ia_all_mols.get(98).il_molar_mass  = 74070;       // Ethyl_formate                C2H5OC(=O)H        rum

   ia_all_mols.get(99).is_chem_forml  = "C13-H20-O1";
   ia_all_mols.get(99).il_molar_mass  = 192269;      // Ionone (a-Ionone)       C10H16=CH-CO-CH3    violet
  
   ia_all_mols.get(100).is_chem_forml  = "C10-H16-O1";
   ia_all_mols.get(100).il_molar_mass  = 152211;     // Citral (trans-Citral)       CH(CH3)2=CHCH2CH2C(CH3)=CHCHO    lemon (lime)

   // Carbohydrate data for indices 101 to 119. Five entries share C6-H12-O6 and 180138, and five
   // share C12-H22-O11 and 342263, so both sets are ties for the weight modes and a search for
   // either formula lists all five.
   ia_all_mols.get(101).is_chem_forml  = "C5-H10-O5";
   ia_all_mols.get(101).il_molar_mass  = 150115;     // Xylose                      Sugar
   
   ia_all_mols.get(102).is_chem_forml  = "C6-H12-O6";
   ia_all_mols.get(102).il_molar_mass  = 180138;     // Glucose     C1(H2O)-C2(H2O)-C3(H2O)-C4(H2O)-C5(H2O)-C6H2(OH)2    aldoses
   
   ia_all_mols.get(103).is_chem_forml  = "C6-H12-O6";
   ia_all_mols.get(103).il_molar_mass  = 180138;     // Fructose    C6H2(O)(OH)2-C5(H2O)-C4(H2O)-C3(H2O)-C2(H2O)-C1H2OH    ketoses
   
   ia_all_mols.get(104).is_chem_forml  = "C6-H12-O6";
   ia_all_mols.get(104).il_molar_mass  = 180138;     // Galactose       Hоch2-CH-OH-CH-OH-CH-OH-CH-OH-CH-OH
   
   ia_all_mols.get(105).is_chem_forml  = "C6-H12-O6";
   ia_all_mols.get(105).il_molar_mass  = 180138;     // Mannose     C1(H2O)-C2(H2O)-C3(H2O)-C4(H2O)-C5(H2O)-C6H2(OH)2  aldoses
   
   ia_all_mols.get(106).is_chem_forml  = "C12-H22-O11";
   ia_all_mols.get(106).il_molar_mass  = 342263;     // Sucrose         C12H22O11    Na C2 N ia_c16-arr-alfa-16-um.doc 
   
   ia_all_mols.get(107).is_chem_forml  = "C12-H22-O11";
   ia_all_mols.get(107).il_molar_mass  = 342263;     // Maltose         C12H22O11    Na C2 arr-alfa-16-um2al-des
            
   ia_all_mols.get(108).is_chem_forml  = "C12-H22-O11";
   ia_all_mols.get(108).il_molar_mass  = 342263;     // Isomaltose                   Na C2   Al C2  alfa2-des
   
   ia_all_mols.get(109).is_chem_forml  = "C12-H22-O11";
   ia_all_mols.get(109).il_molar_mass  = 342263;     // Lactose    C12H22O11 Na C2  arr-betta-16-um2g-des 
   
   ia_all_mols.get(110).is_chem_forml  = "C12-H22-O11";
   ia_all_mols.get(110).il_molar_mass  = 342263;     // Lactulose       C12H22O11    
   
   ia_all_mols.get(111).is_chem_forml  = "C18-H32-O16";
   ia_all_mols.get(111).il_molar_mass  = 504388;     // Dextrin        Molecular formula: C18H32O16; molar mass 504.44 g/mol   Na C6 arr-alfa-16-struct-3
   
   ia_all_mols.get(112).is_chem_forml  = "C24-H42-O21";
   ia_all_mols.get(112).il_molar_mass  = 666513;     // Glycogen                        Na C8  Al C2  arr-alfa-16-um2al-struct
   
   ia_all_mols.get(113).is_chem_forml  = "C6-H12-O6";
   ia_all_mols.get(113).il_molar_mass  = 180138;     // Cellulose                       Na C6
   
   ia_all_mols.get(114).is_chem_forml  = "C18-H32-O16";
   ia_all_mols.get(114).il_molar_mass  = 504388;     // Raffinose        C18H32O16    Na C7 arr-betta-16-arr-alfa-16-um4-struct
   
   ia_all_mols.get(115).is_chem_forml  = "C24-H42-O21";
   ia_all_mols.get(115).il_molar_mass  = 666513;     // Glucomannan      C24H42O21
   
   ia_all_mols.get(116).is_chem_forml  = "C14-H21-N1-O15-S1";
   ia_all_mols.get(116).il_molar_mass  = 475344;     // beta Heparin     C14H21NO15S    Na C8 arr-betta-14-arr-betta-13-um2-struct2
   
   ia_all_mols.get(117).is_chem_forml  = "C13-H21-N1-O15-S1";
   ia_all_mols.get(117).il_molar_mass  = 463334;     // Chondroitin_Sulphate      Na C8   arr-betta-13-arr-betta-13-um2-struct2
   
   ia_all_mols.get(118).is_chem_forml  = "C14-H23-N1-O21-S3";
   ia_all_mols.get(118).il_molar_mass  = 637484;     // Heparan Sulfate        Na C8
   
   ia_all_mols.get(119).is_chem_forml  = "C14-H21-N1-O15-S1";
   ia_all_mols.get(119).il_molar_mass  = 475344;     // Dermatan_Sulphate      Na C8  arr-betta-14-arr-betta-13-um2-struct2

   // Drug data for indices 120 to 144; Codeine and Morphine have the same formula and mass.
   ia_all_mols.get(120).is_chem_forml  = "C9-H8-O4";
   ia_all_mols.get(120).il_molar_mass  = 180142;     // Aspirin                C9H8O4 acetylsalicylic acid                Al C9 fenil-arr-COOH
   
   ia_all_mols.get(121).is_chem_forml  = "C8-H10-N4-O2";
   ia_all_mols.get(121).il_molar_mass  = 194172;     // Caffeine               C8H10N4O2 1,3,7-trimethylxanthine                 Na C9 C8H10N4O2
   
   ia_all_mols.get(122).is_chem_forml  = "C17-H21-N1-O4";
   ia_all_mols.get(122).il_molar_mass  = 303319;     // Cocaine                Al C9 fenil-arr-COO-arr-5az
   
   ia_all_mols.get(123).is_chem_forml  = "C18-H21-N1-O3";
   ia_all_mols.get(123).il_molar_mass  = 299330;     // Codeine                Na C9 fenil-arr-COH-arr-3hek
   
   ia_all_mols.get(124).is_chem_forml  = "C37-H67-N1-O13";
   ia_all_mols.get(124).il_molar_mass  = 733832;     // Erythromycin           Na C9  Al C9 fenil-arr-COO-arr-5az
   
   ia_all_mols.get(125).is_chem_forml  = "C18-H21-N1-O3";
   ia_all_mols.get(125).il_molar_mass  = 299330;     // Morphine               Na C9 fenil-arr-COH-arr-3hek
   
   ia_all_mols.get(126).is_chem_forml  = "C16-H14-N2-O5-S1";
   ia_all_mols.get(126).il_molar_mass  = 346331;     // Penicilin              Na C11    Al C11 arr-betta-7-des
   
   ia_all_mols.get(127).is_chem_forml  = "C22-H24-N2-O9";
   ia_all_mols.get(127).il_molar_mass  = 460391;     // Tetracycline-1         Na C22    Al C22    Na C9 C22H24N2O9
   
   ia_all_mols.get(128).is_chem_forml  = "C20-H14-N1-O8-Cl1";
   ia_all_mols.get(128).il_molar_mass  = 431742;     // Tetracycline-2         Na C22    Al C22 arr-betta16
   
   ia_all_mols.get(129).is_chem_forml  = "C13-H12-N6-O1-F2";
   ia_all_mols.get(129).il_molar_mass  = 379943;     // Diflucan               Na C13   des  CH2-N
   
   ia_all_mols.get(130).is_chem_forml  = "C16-H18-N2-O4-S1";
   ia_all_mols.get(130).il_molar_mass  = 334360;     // Penicillin g           Na C12 penicillin G (Benzylpenicillin)
   
   ia_all_mols.get(131).is_chem_forml  = "C13-H18-O2";
   ia_all_mols.get(131).il_molar_mass  = 206254;     // Ibuprofen              C13H18O2
   
   ia_all_mols.get(132).is_chem_forml  = "C14-H11-N1-O2-Cl2";
   ia_all_mols.get(132).il_molar_mass  = 296113;     // Diclofenac             Al C14 fenil-arr-NH-arr-fenil-COOH
   
   ia_all_mols.get(133).is_chem_forml  = "C19-H16-N1-O4-Cl1";
   ia_all_mols.get(133).il_molar_mass  = 357750;     // Indometacin            Al C14 fenil-arr-NH-arr-fenil-COOH C5-des-Cl, CO-arr-N
   
   ia_all_mols.get(134).is_chem_forml  = "C15-H13-O2-F1";
   ia_all_mols.get(134).il_molar_mass  = 281086;     // Flurbiprofen           Na C15 up arr-betta-2-arr-fenil-benzol
   
   ia_all_mols.get(135).is_chem_forml  = "C13-H17-N3-O1";
   ia_all_mols.get(135).il_molar_mass  = 231266;     // Amidopyrine            Na C12 (antipyrine)-arr-diamin
   
   ia_all_mols.get(136).is_chem_forml  = "C15-H13-N3-O4-S1";
   ia_all_mols.get(136).il_molar_mass  = 331321;     // Piroxicam              Na C13 Piroxicam ???
   
   ia_all_mols.get(137).is_chem_forml  = "C14-H14-O3";
   ia_all_mols.get(137).il_molar_mass  = 230235;     // !!!!!!!Naproxen              Na C13   (Naproxene tin)
   
   ia_all_mols.get(138).is_chem_forml  = "C16-H14-O3";
   ia_all_mols.get(138).il_molar_mass  = 254255;     // Ketoprofen             Na C15 2 levels up arr-2-fenil
   
   ia_all_mols.get(139).is_chem_forml  = "C17-H14-N3-O2-S1-F3";
   ia_all_mols.get(139).il_molar_mass  = 491891;     // Celebra                Na C15 2 levels up arr-2-fenil    X
   
   ia_all_mols.get(140).is_chem_forml  = "C17-H14-O4-S1";
   ia_all_mols.get(140).il_molar_mass  = 314330;     // Rofecoxib              Na C15 2 levels up arr-betta-2      X
   
   ia_all_mols.get(141).is_chem_forml  = "C16-H14-N2-O3-S1";
   ia_all_mols.get(141).il_molar_mass  = 314333;     // Valdecoxib             Na C15 2 levels up arr-betta-2
   
   ia_all_mols.get(142).is_chem_forml  = "C19-H18-N2-O4-S1";
   ia_all_mols.get(142).il_molar_mass  = 370390;     // Parecoxib              Na C15 2 levels up arr-betta-2      CH2C(O)N-CH2CH3      BentholHydroxylamina
   
   ia_all_mols.get(143).is_chem_forml  = "C18-H15-N2-O2-S1-Cl1";
   ia_all_mols.get(143).il_molar_mass  = 358807;     // Etoricoxib             Na C15 2 levels up arr-betta-2
   
   ia_all_mols.get(144).is_chem_forml  = "C4-H10-O1";
   ia_all_mols.get(144).il_molar_mass  = 74109;      // Diethyl ether          Na C1  H+  arr-OH   Диэтиловый эфир (этоксиэтан), C4H10O

   // Explosive data for indices 145 to 160.
   ia_all_mols.get(145).is_chem_forml  = "C3-H6-N6-O6";
   ia_all_mols.get(145).il_molar_mass  = 222102;     // Hexogen                C3H6N6O6  Хексоген (сим-тетраметилентриниротриамин), перхлорат аммония
   
   ia_all_mols.get(146).is_chem_forml  = "C7-H5-N3-O6";
   ia_all_mols.get(146).il_molar_mass  = 227117;     // Тротил (Trotyl)        C7H5N3O6
   
   ia_all_mols.get(147).is_chem_forml  = "C1-H3-N1-O2";
   ia_all_mols.get(147).il_molar_mass  = 61035;      // Нитрометан             CH3NO2
   
   ia_all_mols.get(148).is_chem_forml  = "C10-H7-N1-O2";
   ia_all_mols.get(148).il_molar_mass  = 173153;     // 1-нитронафталин        C10H7NO2

   ia_all_mols.get(149).is_chem_forml  = "C7-H5-N5-O8";
   ia_all_mols.get(149).il_molar_mass  = 287127;     // Тетрил                 C7H5N5O8
   
   ia_all_mols.get(150).is_chem_forml  = "C4-H8-N8-O8";
   ia_all_mols.get(150).il_molar_mass  = 296136;     // Октоген                C4H8N8O8   Циклотетраметилентетранитрамин
   
   ia_all_mols.get(151).is_chem_forml  = "C3-H5-N3-O9";
   ia_all_mols.get(151).il_molar_mass  = 227074;     // Нитроглицерин          C3H5N3O9
   
   ia_all_mols.get(152).is_chem_forml  = "C2-H4-N2-O6";
   ia_all_mols.get(152).il_molar_mass  = 152054;     // Нитрогликоль(Nitroglycol) C2H4N2O6   (1,2-динитроэтиленгликоль)
   
   ia_all_mols.get(153).is_chem_forml  = "C5-H8-N4-O12";
   ia_all_mols.get(153).il_molar_mass  = 316118;     // Тэн (PETN)             C5H8N4O12   Pentaerythriol tetranitrate
   
   ia_all_mols.get(154).is_chem_forml  = "C6-H3-N3-O7";
   ia_all_mols.get(154).il_molar_mass  = 229092;     // Пикрат аммония (Ammonium picrate)            C6H3N3O7
   
   ia_all_mols.get(155).is_chem_forml  = "C4-H8-N4-O8";
   ia_all_mols.get(155).il_molar_mass  = 240112;     // DINA (диэтиленгликольдинитрат, DINA, DIGN)  C4H8N4O8
   
   ia_all_mols.get(156).is_chem_forml  = "C12-H5-N7-O12";
   ia_all_mols.get(156).il_molar_mass  = 439185;     // Гексил (Hexyl)           C12H5N7O12  (2,2',4,4',6,6'-Hexanitrodiphenylamine)
   
   // Index 157 is the Explosive entry named Methane. Its formula has no hydrogen, so a search for
   // c1-h4 finds only the Alkane Methane at index 0.
   ia_all_mols.get(157).is_chem_forml  = "C1-N4-O8";
   ia_all_mols.get(157).il_molar_mass  = 196026;     // Тетранитрометан (Methane) C1N4O8
   
   ia_all_mols.get(158).is_chem_forml  = "C17-H7-N11-O16";
   ia_all_mols.get(158).il_molar_mass  = 621269;     // ПУ (PYX)             HNO3 + H2SO4 + бензол,
   
   ia_all_mols.get(159).is_chem_forml  = "C6-H11-N7-O7";
   ia_all_mols.get(159).il_molar_mass  = 293172;     // СЭКС (SEX)              C6H11N7O7
   
   ia_all_mols.get(160).is_chem_forml  = "C2-H6-N10";
   ia_all_mols.get(160).il_molar_mass  = 170122;     // Тетразил (Tetrazene) C2H6N10

   // Hormone data for indices 161 to 177; Androsterone and Androstenediol have the same formula
   // and mass.
   ia_all_mols.get(161).is_chem_forml  = "C9-H13-N1-O3";
   ia_all_mols.get(161).il_molar_mass  = 183184;     // Adrenaline             Al C2 Adrenaline
   
   ia_all_mols.get(162).is_chem_forml  = "C19-H30-O2";
   ia_all_mols.get(162).il_molar_mass  = 290398;     // Androsterone           Na C7 hek1-COOH
   
   ia_all_mols.get(163).is_chem_forml  = "C19-H30-O2";
   ia_all_mols.get(163).il_molar_mass  = 290398;     // Androstenediol         Na C7 hex3-hex2-alkyl
   
   ia_all_mols.get(164).is_chem_forml  = "C19-H26-O2";
   ia_all_mols.get(164).il_molar_mass  = 286370;     // Androstenedione        Al C7 hexy1-betta-2-hex2-alkyl
   
   ia_all_mols.get(165).is_chem_forml  = "C26-H46-O1";
   ia_all_mols.get(165).il_molar_mass  = 374581;     // Cholesterol            Na C8 Kholesterol  (isopropyl-cyclohexyl)
   
   ia_all_mols.get(166).is_chem_forml  = "C22-H29-O4-F1";
   ia_all_mols.get(166).il_molar_mass  = 413266;     // Desoximetasone         C22H29FO4 !!!!!!!!!!!!!!!!   Na C7 hex3-hex2-alkyl-hex4-des  !!!!!!!
   
   ia_all_mols.get(167).is_chem_forml  = "C18-H24-O2";
   ia_all_mols.get(167).il_molar_mass  = 272346;     // Estradiol              Al C8 C3-5 3,4,5-betta-5-OH-addC5-struct 
   
   ia_all_mols.get(168).is_chem_forml  = "C18-H24-O3";
   ia_all_mols.get(168).il_molar_mass  = 288345;     // Estriol                3-OH-E1  Al C8 estradiol-3-OH
   
   ia_all_mols.get(169).is_chem_forml  = "C18-H22-O2";
   ia_all_mols.get(169).il_molar_mass  = 270332;     // Estrone                Na C8 estradiol
   
   ia_all_mols.get(170).is_chem_forml  = "C5-H9-N3";
   ia_all_mols.get(170).il_molar_mass  = 111131;     // Histamine              Al C3 Histamine
   
   ia_all_mols.get(171).is_chem_forml  = "C27-H48-O2";
   ia_all_mols.get(171).il_molar_mass  = 404604;     // Hydroxycholesterol     Al C8 Kholesterol-4-alkyl-CHOH-alkyl-COH
   
   ia_all_mols.get(172).is_chem_forml  = "C20-H26-N2-O2";
   ia_all_mols.get(172).il_molar_mass  = 326392;     // Inhibin                Na C8   (St-Inkomplekt)
   
   ia_all_mols.get(173).is_chem_forml  = "C13-H16-N2-O2";
   ia_all_mols.get(173).il_molar_mass  = 232252;     // Melatonin              C13H16N2O2
   
   ia_all_mols.get(174).is_chem_forml  = "C21-H30-O2";
   ia_all_mols.get(174).il_molar_mass  = 314418;     // Progesterone           Na C7 C1-betta1-hi-struct
   
   ia_all_mols.get(175).is_chem_forml  = "C19-H28-O2";
   ia_all_mols.get(175).il_molar_mass  = 288384;     // Testosterone           C19H28O2
   
   ia_all_mols.get(176).is_chem_forml  = "C22-H36-O3";
   ia_all_mols.get(176).il_molar_mass  = 348469;     // Thromboxane A2         C22H36O3
   
   ia_all_mols.get(177).is_chem_forml  = "C20-H34-O6";
   ia_all_mols.get(177).il_molar_mass  = 370432;     // Thromboxane B2         C20H34O6
   
   // Lactone data for indices 178 to 187.
   ia_all_mols.get(178).is_chem_forml  = "C3-H4-O2";
   ia_all_mols.get(178).il_molar_mass  = 72056;      // 2 Oxetanone            Na C3 Oxetanone
   
   ia_all_mols.get(179).is_chem_forml  = "C15-H20-O2";
   ia_all_mols.get(179).il_molar_mass  = 232288;     // Alantolactone          C15H20O2
   
   ia_all_mols.get(180).is_chem_forml  = "C9-H6-O2";
   ia_all_mols.get(180).il_molar_mass  = 146130;     // Coumarin               Al C6 coumarin
   
   ia_all_mols.get(181).is_chem_forml  = "C15-H18-O2";
   ia_all_mols.get(181).il_molar_mass  = 230274;     // Dehydrocostus          (-)-Dehydrocostuslacton
   
   ia_all_mols.get(182).is_chem_forml  = "C5-H8-O2";
   ia_all_mols.get(182).il_molar_mass  = 100104;     // gamma Valerolactone    Na C5 gamma Valerolactone
   
   ia_all_mols.get(183).is_chem_forml  = "C6-H10-O6";
   ia_all_mols.get(183).il_molar_mass  = 178124;     // Gluconolactone         C6H10O6
   
   ia_all_mols.get(184).is_chem_forml  = "C15-H20-O2";
   ia_all_mols.get(184).il_molar_mass  = 232288;     // Isoalantolactone       Na C6 Isoalantolactone
   
   ia_all_mols.get(185).is_chem_forml  = "C24-H32-O4-S1";
   ia_all_mols.get(185).il_molar_mass  = 416526;     // Spironolactone         Na C10 Spironolactone
 
   ia_all_mols.get(186).is_chem_forml  = "C19-H24-O3";
   ia_all_mols.get(186).il_molar_mass  = 300355;     // Testolactone           C19H24O3
   
   ia_all_mols.get(187).is_chem_forml  = "C16-H10-O7";
   ia_all_mols.get(187).il_molar_mass  = 314223;     // Wedelolactone          Na C11 Wedelolactone
   
   // Lipid data for indices 188 to 191.
   ia_all_mols.get(188).is_chem_forml  = "C20-H32-O2";
   ia_all_mols.get(188).il_molar_mass  = 304422;     // Arachidonic            Na C8 Arachidonic
   
   ia_all_mols.get(189).is_chem_forml  = "C18-H32-O2";
   ia_all_mols.get(189).il_molar_mass  = 280402;     // Linoleic               Na C7 Linoleic
   
   ia_all_mols.get(190).is_chem_forml  = "C18-H34-O2";
   ia_all_mols.get(190).il_molar_mass  = 282416;     // Oleic                  Na C5 Oleinovaiacislota
   
   ia_all_mols.get(191).is_chem_forml  = "C16-H32-O2";
   ia_all_mols.get(191).il_molar_mass  = 256382;     // Palmitic               Na C6 Kis_palm
   
   // Neurotoxin data for indices 192 to 205.
   ia_all_mols.get(192).is_chem_forml  = "C10-H14-N2";
   ia_all_mols.get(192).il_molar_mass  = 162210;     // Nicotine (L-Nicotine)  C10H14N2
   
   ia_all_mols.get(193).is_chem_forml  = "C10-H15-N1";
   ia_all_mols.get(193).il_molar_mass  = 149211;     // Methamphetamine        Al C3 Methamphetamine
   
   ia_all_mols.get(194).is_chem_forml  = "C11-H15-N1-O2";
   ia_all_mols.get(194).il_molar_mass  = 193219;     // MDMA, Ecstasy          C11H15NO2
   
   ia_all_mols.get(195).is_chem_forml  = "C9-H13-N1";
   ia_all_mols.get(195).il_molar_mass  = 135187;     // Dextroamphetamine      C9H13N
   
   ia_all_mols.get(196).is_chem_forml  = "C9-H13-N1";
   ia_all_mols.get(196).il_molar_mass  = 135187;     // Amphetamine (Веселящий aмфетамин) C9H13N
   
   ia_all_mols.get(197).is_chem_forml  = "C9-H11-N1-O4";
   ia_all_mols.get(197).il_molar_mass  = 197169;     // Levodopa               Al C9 C3n-C1(NH2)-COH-benzol-OH-arr
   
   ia_all_mols.get(198).is_chem_forml  = "C13-H16-N1-O1-Cl1";
   ia_all_mols.get(198).il_molar_mass  = 237693;     // Ketamine               C13H16ClNO
   
   ia_all_mols.get(199).is_chem_forml  = "C17-H25-N1";
   ia_all_mols.get(199).il_molar_mass  = 243351;     // Sernyl                 Na C8 Sernyl
   
   ia_all_mols.get(200).is_chem_forml  = "C18-H25-N1-O1";
   ia_all_mols.get(200).il_molar_mass  = 271360;     // Dextromethorphan       C18H25NO
   
   ia_all_mols.get(201).is_chem_forml  = "C16-H15-N1";
   ia_all_mols.get(201).il_molar_mass  = 221271;     // Dizocilpine            Na C12 C8h9n  Din_(+)-Imazapribo
   
   ia_all_mols.get(202).is_chem_forml  = "C5-H6-N2-O4";
   ia_all_mols.get(202).il_molar_mass  = 158100;     // Ibotenic_acid          C5H6N2O4   Ibotenoic acid
   
   ia_all_mols.get(203).is_chem_forml  = "C20-H17-N1-O6";
   ia_all_mols.get(203).il_molar_mass  = 367319;     // Bicuculline            Na ! Al C21 fenil-2arr-struct-5  Al C20 Bicuculline
   
   ia_all_mols.get(204).is_chem_forml  = "C10-H15-N1-O1";
   ia_all_mols.get(204).il_molar_mass  = 165210;     // Ephedrin               Al C3 Ephedrin
   
   ia_all_mols.get(205).is_chem_forml  = "C9-H11-N1-O1";
   ia_all_mols.get(205).il_molar_mass  = 149172;     // Cathinone              Na
  
   // Nucleotide data for indices 206 to 216. Only Atp and Gtp, among all formulas, contain P3, so
   // a search for p3 lists just those two.
   ia_all_mols.get(206).is_chem_forml  = "C10-H11-N5-O5-P1";
   ia_all_mols.get(206).il_molar_mass  = 312175;     // Nucleotide A           C10H11N5O5
   
   ia_all_mols.get(207).is_chem_forml  = "C9-H11-N3-O6-P1";
   ia_all_mols.get(207).il_molar_mass  = 288152;     // Nucleotide C           C9H11N3O6
   
   ia_all_mols.get(208).is_chem_forml  = "C10-H11-N5-O6-P1";
   ia_all_mols.get(208).il_molar_mass  = 328174;     // Nucleotide G           C10H11N5O6
   
   ia_all_mols.get(209).is_chem_forml  = "C10-H12-N2-O7-P1";
   ia_all_mols.get(209).il_molar_mass  = 303162;     // Nucleotide T           C10H12N2O7
   
   ia_all_mols.get(210).is_chem_forml  = "C9-H10-N2-O8-P1";
   ia_all_mols.get(210).il_molar_mass  = 305137;     // Nucleotide U           C9H10N2O8
   
   ia_all_mols.get(211).is_chem_forml  = "C116-N48-O68-P10";
   ia_all_mols.get(211).il_molar_mass  = 3463110;    // DNA                    (58TA)x
   
   ia_all_mols.get(212).is_chem_forml  = "C10-H12-N5-O7-P1";
   ia_all_mols.get(212).il_molar_mass  = 345180;     // Amp                    Adenosine monophosphate
   
   ia_all_mols.get(213).is_chem_forml  = "C10-H12-N5-O13-P3";
   ia_all_mols.get(213).il_molar_mass  = 503120;     // Atp
   
   ia_all_mols.get(214).is_chem_forml  = "C10-H12-N5-O14-P3";
   ia_all_mols.get(214).il_molar_mass  = 519119;     // Gtp                    Guanosine triphosphate
   
   ia_all_mols.get(215).is_chem_forml  = "C17-N4-O8-S1";
   ia_all_mols.get(215).il_molar_mass  = 420252;     // Glutathione            C17N4O8S1
   
   ia_all_mols.get(216).is_chem_forml  = "C10-H13-N5-O5";
   ia_all_mols.get(216).il_molar_mass  = 283216;     // Nucleotide Guanosine   guanine + ribose
   
   // Photosyn data for indices 217 to 220. Element symbols such as MG here and FE further down are
   // in capitals, which makes no difference to search because both sides are lowercased.
   ia_all_mols.get(217).is_chem_forml  = "C55-H74-N4-O6-MG1";
   ia_all_mols.get(217).il_molar_mass  = 911391;     // Chl a                  C55H74N4O6Mg     (Al C20 Phytol + C21 Protoporfirin9 -Mg-&)
   
   ia_all_mols.get(218).is_chem_forml  = "C34-H36-N4-O4-F1";
   ia_all_mols.get(218).il_molar_mass  = 620459;     // Cytochrome
   
   ia_all_mols.get(219).is_chem_forml  = "C46-H71-O2";
   ia_all_mols.get(219).il_molar_mass  = 655955;     // Quinone                Na C10 Quinone
   
   ia_all_mols.get(220).is_chem_forml  = "C34-H34-N4-O4";
   ia_all_mols.get(220).il_molar_mass  = 562598;     // Protohemochrome

   // Solvent data for indices 221 to 240.
   ia_all_mols.get(221).is_chem_forml  = "C14-H12-N4-O2";
   ia_all_mols.get(221).il_molar_mass  = 268246;     // Blue 18                Na C12 S-CH2image...CH2-NH2+ACl-- e
   
   ia_all_mols.get(222).is_chem_forml  = "C37-H29-N3";
   ia_all_mols.get(222).il_molar_mass  = 515591;     // Blue 23                Na C14.1 S + cyanuric chloride
   
   ia_all_mols.get(223).is_chem_forml  = "C22-H26-N2-O2";
   ia_all_mols.get(223).il_molar_mass  = 350412;     // Blue 35                Na C14.1 + Bromacil
   
   ia_all_mols.get(224).is_chem_forml  = "C20-H22-N2-O2";
   ia_all_mols.get(224).il_molar_mass  = 322364;     // Blue 36                Na C14.1 fenil-3-image
   
   ia_all_mols.get(225).is_chem_forml  = "C28-H22-N2-O2";
   ia_all_mols.get(225).il_molar_mass  = 418444;     // Green 3                Na C14.1 + anilyn-fenil(CHCHCOH.fenil)
   
   ia_all_mols.get(226).is_chem_forml  = "C16-H10-O10-S3";
   ia_all_mols.get(226).il_molar_mass  = 458418;     // Green 7                Na C18 fenil-arr-CH3 + HSO4
   
   ia_all_mols.get(227).is_chem_forml  = "C17-H19-N3";
   ia_all_mols.get(227).il_molar_mass  = 265321;     // Orange 15              N≡N+[C6H3(CH3)N(CH3)2]2(Cl)−
   
   ia_all_mols.get(228).is_chem_forml  = "C17-H14-N2-O2";
   ia_all_mols.get(228).il_molar_mass  = 278278;     // Red 1                  aminooxinaftoles
   
   ia_all_mols.get(229).is_chem_forml  = "C22-H16-N4-O1";
   ia_all_mols.get(229).il_molar_mass  = 352355;     // Red 23                 C22H16O1N4
   
   ia_all_mols.get(230).is_chem_forml  = "C20-H19-N3";
   ia_all_mols.get(230).il_molar_mass  = 301351;     // Red 41                 Na C12  fenil-C5 4bis N (Fr)
   
   ia_all_mols.get(231).is_chem_forml  = "C20-H8-O5-Br4";
   ia_all_mols.get(231).il_molar_mass  = 647867;     // Red 43                 Na C12  fenil-C5 4bis-N + Br-all (eritrozin)
   
   ia_all_mols.get(232).is_chem_forml  = "C20-H4-O5-Cl4-Br4";
   ia_all_mols.get(232).il_molar_mass  = 785623;     // Red 48                 Na C12  fenil-C5 4bis-N + Br-NO(I)ACl-dimer
   
   ia_all_mols.get(233).is_chem_forml  = "C18-H16-N2-O3";
   ia_all_mols.get(233).il_molar_mass  = 308301;     // Red 80                 sulzinilN8sulznafton(C18H16N2O3)
   
   ia_all_mols.get(234).is_chem_forml  = "C24-H20-N4-O1";
   ia_all_mols.get(234).il_molar_mass  = 380403;     // Scarlet sed            Na C10
   
   ia_all_mols.get(235).is_chem_forml  = "C18-H18-N2-O2";
   ia_all_mols.get(235).il_molar_mass  = 294316;     // Sudan blue             Na C11 hetenil
   
   ia_all_mols.get(236).is_chem_forml  = "C16-H12-N2-O1";
   ia_all_mols.get(236).il_molar_mass  = 248255;     // Sudan I                Na C12 (betanaftol)
   
   ia_all_mols.get(237).is_chem_forml  = "C24-H21-N5";
   ia_all_mols.get(237).il_molar_mass  = 379417;     // Sudan red 7b           Na C13 anilyn
   
   ia_all_mols.get(238).is_chem_forml  = "C1-Cl4";
   ia_all_mols.get(238).il_molar_mass  = 153794;     // Tetrachloromethane     CCl4 (CHCl3)
  
   ia_all_mols.get(239).is_chem_forml  = "C14-H15-N3";
   ia_all_mols.get(239).il_molar_mass  = 225263;     // Yellow 3               (C14H15N3 (Ni+)Cl-))
   
   ia_all_mols.get(240).is_chem_forml  = "C12-H10-N2-O1";
   ia_all_mols.get(240).il_molar_mass  = 198201;     // Yellow 7               Na C1 Yellow 7
  
   // Some acid data for indices 241 to 244.
   ia_all_mols.get(241).is_chem_forml  = "C6-H8-O7";
   ia_all_mols.get(241).il_molar_mass  = 192109;     // Citric acid            Na C4 citric acid
   
   ia_all_mols.get(242).is_chem_forml  = "C3-H6-O3";
   ia_all_mols.get(242).il_molar_mass  = 90069;      // Lactic acid            C3H6O3
   
   ia_all_mols.get(243).is_chem_forml  = "H3-O4-P1";
   ia_all_mols.get(243).il_molar_mass  = 97990;      // Phosphoric acid        H3PO4
   
   ia_all_mols.get(244).is_chem_forml  = "C3-H8-O3";
   ia_all_mols.get(244).il_molar_mass  = 92083;      // Pyruvic acid
   
   // Spirit data for indices 245 to 260. The value 74109 appears here for 1-Butanol and Trimethyl
   // carbinol and earlier for Diethyl ether, a three-way tie in Weight mode.
   ia_all_mols.get(245).is_chem_forml  = "C4-H10-O1";
   ia_all_mols.get(245).il_molar_mass  = 74109;      // 1-Butanol              C4H9OH   Butan, Butyl alcohol
   
   ia_all_mols.get(246).is_chem_forml  = "C3-H6-O1";
   ia_all_mols.get(246).il_molar_mass  = 58071;      // Allyl alcohol          C3H6O
   
   ia_all_mols.get(247).is_chem_forml  = "C7-H8-O1";
   ia_all_mols.get(247).il_molar_mass  = 108125;     // Benzyl alcohol         Al C5 benzyl (benzol-CH2)
   
   ia_all_mols.get(248).is_chem_forml  = "C6-H12-O1";
   ia_all_mols.get(248).il_molar_mass  = 100143;     // Cyclohexanol           C6H12O
   
   ia_all_mols.get(249).is_chem_forml  = "C2-H6-O1";
   ia_all_mols.get(249).il_molar_mass  = 46061;      // Ethanol                H+ C2H5OH
   
   ia_all_mols.get(250).is_chem_forml  = "C2-H6-O2";
   ia_all_mols.get(250).il_molar_mass  = 62060;      // Ethylene glycol        C2H6O2
   
   ia_all_mols.get(251).is_chem_forml  = "C5-H6-O2";
   ia_all_mols.get(251).il_molar_mass  = 98090;      // Furfuryl alcohol       C5H6O2
   
   ia_all_mols.get(252).is_chem_forml  = "C3-H8-O3";
   ia_all_mols.get(252).il_molar_mass  = 92083;      // Glycerol               Na C3 Glycerol
   
   ia_all_mols.get(253).is_chem_forml  = "C5-H12-O1";
   ia_all_mols.get(253).il_molar_mass  = 88133;      // Isoamyl alcohol        Na C8 izopentanol
   
   ia_all_mols.get(254).is_chem_forml  = "C1-H4-O1";
   ia_all_mols.get(254).il_molar_mass  = 32037;      // Methanol               CH3OH
   
   ia_all_mols.get(255).is_chem_forml  = "C8-H18-O1";
   ia_all_mols.get(255).il_molar_mass  = 130205;     // Octanol                С8Н18O
   
   ia_all_mols.get(256).is_chem_forml  = "C18-H36-O1";
   ia_all_mols.get(256).il_molar_mass  = 268431;     // Oleyl alcohol          C18H36O
   
   ia_all_mols.get(257).is_chem_forml  = "C8-H10-O1";
   ia_all_mols.get(257).il_molar_mass  = 122149;     // Phenethyl alcohol      Al C6 fenilORG-OH 2
   
   ia_all_mols.get(258).is_chem_forml  = "C3-H4-O1";
   ia_all_mols.get(258).il_molar_mass  = 56057;      // Propargyl alcohol      Al C3 propargyl
   
   ia_all_mols.get(259).is_chem_forml  = "C4-H10-O1";
   ia_all_mols.get(259).il_molar_mass  = 74109;      // trimethyl carbinol     Na C5 1-butanol
   
   ia_all_mols.get(260).is_chem_forml  = "C5-H12-O5";
   ia_all_mols.get(260).il_molar_mass  = 152129;     // Xylitol                Al C2 sorbit
   
   // Terpenoid data for indices 261 to 267; Limonene and Pinene share C10-H16 and 136212.
   ia_all_mols.get(261).is_chem_forml  = "C10-H18-O1";
   ia_all_mols.get(261).il_molar_mass  = 154225;     // Borneol                C10H18O
   
   ia_all_mols.get(262).is_chem_forml  = "C10-H16-O1";
   ia_all_mols.get(262).il_molar_mass  = 152211;     // Camphor                C10H16O
   
   ia_all_mols.get(263).is_chem_forml  = "C40-H52";
   ia_all_mols.get(263).il_molar_mass  = 532764;     // Carotene               C40H52  Каротін, Каротин (лат. Carota — морква)
   
   ia_all_mols.get(264).is_chem_forml  = "C10-H14-O1";
   ia_all_mols.get(264).il_molar_mass  = 150197;     // Carvone               C10H14O
   
   ia_all_mols.get(265).is_chem_forml  = "C10-H16";
   ia_all_mols.get(265).il_molar_mass  = 136212;     // Limonene               C10H16
   
   ia_all_mols.get(266).is_chem_forml  = "C10-H20-O1";
   ia_all_mols.get(266).il_molar_mass  = 156239;     // Menthol                C10H20O
   
   ia_all_mols.get(267).is_chem_forml  = "C10-H16";
   ia_all_mols.get(267).il_molar_mass  = 136212;     // Pinene                 C10H16
   
   // Toxic data for indices 268 to 275.
   ia_all_mols.get(268).is_chem_forml  = "C3-H4-O1";
   ia_all_mols.get(268).il_molar_mass  = 56057;      // Acrolein               Al C1 _Ethenil-CHO  C3H4O propenal
   
   ia_all_mols.get(269).is_chem_forml  = "S29-FE29-AS29";
   ia_all_mols.get(269).il_molar_mass  = 4722186;    // Arsenopyrite           FeAsS   SAsFe
   
   ia_all_mols.get(270).is_chem_forml  = "C21-H22-N2-O2";
   ia_all_mols.get(270).il_molar_mass  = 334374;     // Strychnine             C21H22N2O2
   
   ia_all_mols.get(271).is_chem_forml  = "C20-H12";
   ia_all_mols.get(271).il_molar_mass  = 252284;     // Benzpyrene             C20H12  (benzo(a)pyrene, B[a]P)
   
   ia_all_mols.get(272).is_chem_forml  = "C7-H16-O2-P1-F1";
   ia_all_mols.get(272).il_molar_mass  = 219000;     // Soman                  C7H16FO2P
   
   ia_all_mols.get(273).is_chem_forml  = "C1-H1-N1";
   ia_all_mols.get(273).il_molar_mass  = 27023;      // Prussic acid           HCN
   
   ia_all_mols.get(274).is_chem_forml  = "C6-H6-Cl6";
   ia_all_mols.get(274).il_molar_mass  = 290778;     // Hexachloran            сlHC-CHCl-CHCl-CHCl-CHCl-CHCl
   
   ia_all_mols.get(275).is_chem_forml  = "C2-H3-Cl1";
   ia_all_mols.get(275).il_molar_mass  = 62487;      // Vinyl chloride         C2H3Cl (CH2=CHCl)
   
   // Vitamin data for indices 276 to 297; Vitamin H and B7 carry the same formula and mass.
   ia_all_mols.get(276).is_chem_forml  = "C20-H30-O1";
   ia_all_mols.get(276).il_molar_mass  = 286409;     // Vitamin A              С20Н30О
   
   ia_all_mols.get(277).is_chem_forml  = "C12-H17-N4-O1-S1";
   ia_all_mols.get(277).il_molar_mass  = 265328;     // Vitamin B1    (Thiamine)   Na C6 Vitamin B1  2methyl-4aminopirimidine
   
   ia_all_mols.get(278).is_chem_forml  = "C64-H88-N14-O14-P1";
   ia_all_mols.get(278).il_molar_mass  = 1308299;    // Vitamin B12                                                     Al C14 Vitamin B12
   
   ia_all_mols.get(279).is_chem_forml  = "C18-H22-N4-O6";
   ia_all_mols.get(279).il_molar_mass  = 390352;     // Vitamin B2             C18H22N4O6   (Рибофлавин 7,8-диметил-10-(D-рибо-2,3,4,5-тетрагидроксипентил)
   
   ia_all_mols.get(280).is_chem_forml  = "C6-H8-O6";
   ia_all_mols.get(280).il_molar_mass  = 176110;     // Vitamin C              Al C18 D-glucoz-OH6
   
   ia_all_mols.get(281).is_chem_forml  = "C27-H44-O1";
   ia_all_mols.get(281).il_molar_mass  = 384577;     // Vitamin D3             Al C8 холестерин(холекальциферол) - Na C3 OH
   
   ia_all_mols.get(282).is_chem_forml  = "C29-H50-O2";
   ia_all_mols.get(282).il_molar_mass  = 430638;     // Vitamin E              Al C21 Токоферол
   
   ia_all_mols.get(283).is_chem_forml  = "C10-H16-N2-O3-S1";
   ia_all_mols.get(283).il_molar_mass  = 244287;     // Vitamin H              Al C12 Biotin
   
   ia_all_mols.get(284).is_chem_forml  = "C8-H15-N1-O2-S1";
   ia_all_mols.get(284).il_molar_mass  = 189255;     // Vitamin U         (Methylmethionine)        CH3-S(CH2)2-CH-NH2-CO(CH3)
   
   ia_all_mols.get(285).is_chem_forml  = "C8-H14-O2-S2";
   ia_all_mols.get(285).il_molar_mass  = 206308;     // Vitamin N         Na C4 Vitamin N (Alpha lipoic acid)  2 Al C4 Vitamin N
   
   ia_all_mols.get(286).is_chem_forml  = "C31-H46-O2";
   ia_all_mols.get(286).il_molar_mass  = 450630;     // Vitamin K1        Al C21 Vitamin K1 - fenil-Br
   
   ia_all_mols.get(287).is_chem_forml  = "C28-H46-O1";
   ia_all_mols.get(287).il_molar_mass  = 398601;     // Vitamin D4
   
   ia_all_mols.get(288).is_chem_forml  = "C28-H44-O1";
   ia_all_mols.get(288).il_molar_mass  = 396587;     // Vitamin D2
   
   ia_all_mols.get(289).is_chem_forml  = "C10-H19-N1-O8";
   ia_all_mols.get(289).il_molar_mass  = 281231;     // Vitamin B15       (Pangamic acid)
   
   ia_all_mols.get(290).is_chem_forml  = "C5-H4-N2-O4";
   ia_all_mols.get(290).il_molar_mass  = 156086;     // Vitamin B13       (Orothic acid)
   
   ia_all_mols.get(291).is_chem_forml  = "C19-H19-N7-O6";
   ia_all_mols.get(291).il_molar_mass  = 441359;     // Vitamin M         (Folacin)
   
   ia_all_mols.get(292).is_chem_forml  = "C10-H16-N2-O3-S1";
   ia_all_mols.get(292).il_molar_mass  = 244287;     // Vitamin B7        (Biotin)
    
   ia_all_mols.get(293).is_chem_forml  = "C8-H11-N1-O3";
   ia_all_mols.get(293).il_molar_mass  = 169160;     // Vitamin B6        C8H11NO3 (Piridoxin)
   
   ia_all_mols.get(294).is_chem_forml  = "C9-H17-N1-O5";
   ia_all_mols.get(294).il_molar_mass  = 219210;     // Vitamin B5        (Pantothenic acid)
   
   ia_all_mols.get(295).is_chem_forml  = "C5-H5-N5";
   ia_all_mols.get(295).il_molar_mass  = 135115;     // Vitamin B4        C5H5N5
   
   ia_all_mols.get(296).is_chem_forml  = "C6-H6-N2-O1";
   ia_all_mols.get(296).il_molar_mass  = 122113;     // Vitamin PP        (Niacinamide)
   
   ia_all_mols.get(297).is_chem_forml  = "C20-H28-O1";
   ia_all_mols.get(297).il_molar_mass  = 284395;     // Vitamin A2
   
   // Protein data for indices 298 to 321, holding the largest masses in the catalogue. The largest
   // of all, 38726276 at index 317, ends the Weight order whenever Protein is ticked and the
   // search keeps it. A search for s1 also matches the S14, S15, S16 and S18 formulas here, since
   // matching is by substring.
   ia_all_mols.get(298).is_chem_forml  = "C34-N4-O4-FE1";
   ia_all_mols.get(298).il_molar_mass  = 584207;     // Electron transp        Na C13 Al C14 fenil-arr-NH Al C21 Vitamin K1
   
   ia_all_mols.get(299).is_chem_forml  = "C166-H200-N58-O80-S2-P10";
   ia_all_mols.get(299).il_molar_mass  = 4661190;    // 185D                   185D-ANTIBIOTIC/DNA
   
   ia_all_mols.get(300).is_chem_forml  = "C406-H672-N106-O122-S5";
   ia_all_mols.get(300).il_molar_mass  = 9149608;    // 1A6S-VIRAL               1A6S
   
   ia_all_mols.get(301).is_chem_forml  = "C397-H630-N108-O139-S3";
   ia_all_mols.get(301).il_molar_mass  = 9235087;    // 1AF8-ANTIBIOTIC          1AF8
   
   ia_all_mols.get(302).is_chem_forml  = "C139-H228-N52-O46-S7";
   ia_all_mols.get(302).il_molar_mass  = 3587714;    // 1AG7-NEUROTOXIN          1AG7
   
   ia_all_mols.get(303).is_chem_forml  = "C618-H993-N170-O188-S7";
   ia_all_mols.get(303).il_molar_mass  = 14035425;   // 1AHM-ALLERGEN            1AHM
   
   ia_all_mols.get(304).is_chem_forml  = "C792-H1206-N195-O278-S10";
   ia_all_mols.get(304).il_molar_mass  = 18225914;   // 1AJ4-MUSCLE              1AJ4
   
   ia_all_mols.get(305).is_chem_forml  = "C201-H307-N61-O63-S7";
   ia_all_mols.get(305).il_molar_mass  = 4809924;    // 1ATX-TOXIN               1ATX
   
   ia_all_mols.get(306).is_chem_forml  = "C153-H231-N43-O53-S4";
   ia_all_mols.get(306).il_molar_mass  = 3648616;    // 1AZJ-CELLULASE           1AZJ
   
   ia_all_mols.get(307).is_chem_forml  = "C179-H273-N48-O60-S8";
   ia_all_mols.get(307).il_molar_mass  = 4313457;    // 1BBG-ALLERGEN            1BBG
   
   ia_all_mols.get(308).is_chem_forml  = "C477-H715-N118-O146-S3";
   ia_all_mols.get(308).il_molar_mass  = 10533535;   // 1BMW-ALLERGEN            1BMW   A-3BW, GOH
   
   ia_all_mols.get(309).is_chem_forml  = "C513-H796-N136-O157-S1";
   ia_all_mols.get(309).il_molar_mass  = 11411427;   // 1BPV-CONNECTIN           1BPV
   
   ia_all_mols.get(310).is_chem_forml  = "C977-N277-O305-S7";
   ia_all_mols.get(310).il_molar_mass  = 20717589;   // 1BQS-MEMBRANE            1BQS
   
   ia_all_mols.get(311).is_chem_forml  = "C354-H519-N105-O106-S6";
   ia_all_mols.get(311).il_molar_mass  = 8133093;    // 1C01-ANTIMICROBIAL       1C01
   
   ia_all_mols.get(312).is_chem_forml  = "C377-N108-O120-S6-FE1";
   ia_all_mols.get(312).il_molar_mass  = 8208541;    // 1CC5-HEME                1CC5
   
   ia_all_mols.get(313).is_chem_forml  = "C219-H336-N66-O61-S6";
   ia_all_mols.get(313).il_molar_mass  = 5061273;    // 1CIX-PEPTIDE             1CIX
   
   ia_all_mols.get(314).is_chem_forml  = "C110-H182-N28-O18";
   ia_all_mols.get(314).il_molar_mass  = 2184524;    // 1D9L-MEMBRANE            1D9L
   
   ia_all_mols.get(315).is_chem_forml  = "C407-H581-N107-O141-S14";
   ia_all_mols.get(315).il_molar_mass  = 9676562;    // 1DQB-MEMBRANE            1DQB
   
   ia_all_mols.get(316).is_chem_forml  = "C368-H548-N103-O102-S10";
   ia_all_mols.get(316).il_molar_mass  = 8366692;    // 1DQC-ANTIMICROBIAL       1DQC
   
   ia_all_mols.get(317).is_chem_forml  = "C1838-N540-O532-S18";
   ia_all_mols.get(317).il_molar_mass  = 38726276;   // 1ELP-EYE LENS            1ELP
   
   ia_all_mols.get(318).is_chem_forml  = "C358-H520-N96-O131-S15";
   ia_all_mols.get(318).il_molar_mass  = 8744655;    // 1EMN-MATRIX              1EMN
   
   ia_all_mols.get(319).is_chem_forml  = "C1478-N388-O414-S6-FE2";
   ia_all_mols.get(319).il_molar_mass  = 30112784;   // 1FDH-HEMOGLOBIN          1FDH
   
   ia_all_mols.get(320).is_chem_forml  = "C388-H586-N114-O134-S16";
   ia_all_mols.get(320).il_molar_mass  = 9503588;    // 1LMJ-FIBRILLIN           1LMJ
   
   ia_all_mols.get(321).is_chem_forml  = "C57-H87-N11-O17";
   ia_all_mols.get(321).il_molar_mass  = 1198228;    // 1RVS-FIBRILS             1RVS
   
   // Other data for the last three indices, 322 to 324; the Fullerene formula C60 holds a single
   // element and so has no hyphen.
   ia_all_mols.get(322).is_chem_forml  = "C60";
   ia_all_mols.get(322).il_molar_mass  = 720600;     // Fullerene C60Z
   
   ia_all_mols.get(323).is_chem_forml  = "C44-H35-N1-O5";
   ia_all_mols.get(323).il_molar_mass  = 657686;     // A C60Z c60N(HCOCHNHfmoc,...)a
   
   ia_all_mols.get(324).is_chem_forml  = "C41-H33-N2-O2";
   ia_all_mols.get(324).il_molar_mass  = 585651;     // C60 monoadduct C60n(HCOCHNHfmoc,...)2
  }
 }
}
