/*
 * Opens the system contact picker and reads the chosen contact's display name and first phone
 * number. pickContact starts the picker with request code 1, so the calling Activity's
 * onActivityResult must check that code and pass the returned Uri to readContact.
 */
package com.zenmevex.passenger.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactPicker {

    public static void pickContact(Activity activity) {
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(pickContactIntent, 1);
    }

    /**
     * Returns a two-element array holding the name then the phone, or null when the query fails or
     * the Uri has no row. The phone slot stays null when the contact has no number.
     */
    public static String[] readContact(Activity activity, Uri uri) {
        String[] contact = new String[2];

        ContentResolver contentResolver = activity.getContentResolver();
        //得到联系人名称
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }

            //取得联系人的姓名
            contact[0] = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            // The contact _ID links to the contact's phone rows, which are queried separately.
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            //取得电话号码
            Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id,
                    null, null);
            if (phones != null) {
                //有可能一个人多个电话就直接取第一个给他
                if (phones.moveToFirst()) {
                    contact[1] = phones.getString(phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                }

                //关闭资源
                phones.close();
            }

            //关闭资源
            cursor.close();
            return contact;
        }
        return null;
    }

}
