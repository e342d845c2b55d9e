/*
 * Scans for nearby unpaired Bluetooth devices whose major class is imaging, lists them, and opens
 * a printer port to the one the user taps, then returns the outcome to the caller and closes.
 * setView registers mReceiver and starts discovery. The receiver appends each new device to
 * mDataList, using strAddressList to skip repeats, and refreshes the menu when the scan ends so
 * the search item is enabled again. A tap cancels the scan, stores toothAddress and calls
 * HPRTPrinterHelper.PortOpen on a worker thread; handler turns the return code into the activity
 * result.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.BlueToothListAdapter;
import com.dalteza.assist.L;

import java.text.DecimalFormat;
import java.util.ArrayList;

import tspl.HPRTPrinterHelper;

public class SelectBlueToothListActivity extends BaseActivityV2 {

    private BlueToothListAdapter mAdapter;
    RecyclerView mRecyclerView;

    /**
     * Devices in the order they were found; the click listener indexes this list by adapter
     * position, so it must match what the adapter shows.
     */
    public ArrayList<BluetoothDevice> mDataList = new ArrayList<>();
    private BluetoothAdapter mBtAdapter;
    /**
     * Written on the main thread before the worker starts, then read both by the worker and by
     * handler when it builds the result.
     */
    private String toothAddress;
    /**
     * Comma-joined addresses already listed, checked with contains() to drop repeated ACTION_FOUND
     * broadcasts; it is never reset in this class, so a rescan adds only devices not seen before.
     */
    private String strAddressList = "";
    private Thread thread;
    /**
     * Built with the no-argument constructor while the activity is being constructed, so messages
     * are handled on the main thread. msg.what carries PortOpen's return value: 0 becomes "OK" and
     * any other value, e.g. -1, becomes "NO".
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {// returns the printer connection result to the caller

            Intent intent = new Intent();
            intent.putExtra("is_connected", msg.what == 0 ? "OK" : "NO");
            intent.putExtra("BTAddress", toothAddress);
            // Result code 3 carries both extras; finishing right away means the first connection
            // attempt to report ends the screen.
            setResult(3, intent);
            finish();

        }
    };
    /*receives bluetooth discovery and bond state changes */
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        // Runs on the main thread, which is why it can change mDataList and the adapter directly.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //handle when found bluetooth
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                BluetoothClass bluetoothClass = device.getBluetoothClass();

                // Devices of any other major class are ignored, whatever their bond state.
                if (bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {
                    // 搜索到未配对的打印机
                    if ((device.getBondState() == BluetoothDevice.BOND_NONE) && !strAddressList.contains(device.getAddress())) {
                        // 计算信号强度
                        int rssi = Integer.valueOf(String.valueOf(intent.getExtras().get(BluetoothDevice.EXTRA_RSSI)));
                        double power = (float) ((Math.abs(rssi) - 59) / 20.0);
                        double result = Math.pow(10.0D, power);
                        // The address is recorded before the device is added, so a second
                        // broadcast for it during the same scan fails the contains() check.
                        strAddressList += device.getAddress() + ",";
                        // 格式化信号强度
                        DecimalFormat valueFormat = new DecimalFormat("0.00");

                        mDataList.add(device);
                        // The whole list is handed back to the adapter after every addition.
                        mAdapter.setDataList(mDataList);
                    }
                }

            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // Bond changes are only logged; they never add to or remove from the list.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_NONE:
                        Log.d("BlueToothTestActivity", "取消配对");
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Log.d("BlueToothTestActivity", "正在配对......");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.d("BlueToothTestActivity", "完成配对");
                        break;
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
                    .equals(action)) {
                // Rebuilding the menu lets onCreateOptionsMenu re-enable the search item now that
                // the scan has stopped.
                invalidateOptionsMenu();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before registerReceiver below, because onReceive calls
        // mAdapter.setDataList as soon as a device is found.
        mAdapter = new BlueToothListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Pairing-request, scan-mode and adapter-state broadcasts are delivered too, but onReceive
        // has no branch for them, so they fall through.
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mReceiver, filter);

        doDiscovery();

        initClick();
    }

    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // An ongoing scan competes with the connection for the radio, so it is stopped
                // first.
                if (mBtAdapter.isDiscovering()) {
                    mBtAdapter.cancelDiscovery();
                }
                toothAddress = mDataList.get(position).getAddress();
                // A tapped entry whose address has no ':' is dropped before any thread starts, so
                // nothing is returned and the screen stays open.
                if (!toothAddress.contains(":")) return;
                // PortOpen can block, so it runs off the main thread and reports through handler.
                // If it throws, the trace is printed and no message is sent, so the screen stays
                // open.
                thread = new Thread(new Runnable() {
                    public void run() {
                        try {

                            // The port string is "Bluetooth," followed by the device address.
                            int iRet = HPRTPrinterHelper.PortOpen("Bluetooth," + toothAddress);
                            Message message = new Message();
                            message.what = iRet;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered in setView for the screen's whole life, so it is released here.
        unregisterReceiver(mReceiver);
    }

    /**
     * Restarts a scan from scratch and disables the search item while it runs.
     */
    public void doDiscovery() {
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
            invalidateOptionsMenu();
        }

        int retry = 0;
        // startDiscovery is called at most six times. A failure with retry at 0 to 4 sleeps 100 ms
        // and counts up, and a sixth failure with retry at 5 exits, so this can block the calling
        // thread for about 500 ms.
        while (!mBtAdapter.startDiscovery() && retry < 5) {
            Log.e("BlueTooth", "扫描尝试失败");
            retry++;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The menu rebuild reads isDiscovering(), so the search item is disabled only if a scan
        // actually started.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_blue_tooth_list_search, menu);
        MenuItem searchBlethmenu = menu.findItem(R.id.menu_search_bluetooth);
        // When mBtAdapter is not yet assigned, the item keeps the enabled state it has in the menu
        // resource.
        if (mBtAdapter != null) {
            L.d("蓝牙是否正在搜索:" + mBtAdapter.isDiscovering());
            searchBlethmenu.setEnabled(!mBtAdapter.isDiscovering());
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemid = item.getItemId();
        // Only reachable while idle in normal use, since the item is disabled during a scan.
        if (itemid == R.id.menu_search_bluetooth) {
            doDiscovery();
        }
        return super.onOptionsItemSelected(item);
    }
}
