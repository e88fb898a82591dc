// Part of the stand-in for the app's backend (the real one can't be had here): customer chats
// (SMS-like conversations with outside phone numbers), shared by the whole workspace. A chat is
// new (nobody took it), open (assigned to one user) or closed. Served under /api/customers and,
// by a rewrite in server.js, /api/chats/customers.
// The real backend gets customers' messages from a phone carrier; here POST /_stub/customers/inbound
// plays that part (not in the contract; for tests and by hand).

const { badRequest, int, str } = require('../lib/http');
const { requireNonEmpty } = require('../lib/state');

module.exports = function register(router, { state, hub, views: v }) {
  const everyone = () => state.workspaceUserIds();

  const statusChange = (chat, status, assignedUserId) => {
    chat.status = status;
    chat.assignedUserId = assignedUserId;
    const event = status === 'open' ? 'customer:chat:open' : status === 'closed' ? 'customer:chat:close' : 'customer:chat:new';
    hub.toUsers(everyone(), event, v.customerStatusEvent(chat));
  };

  const addMessage = (chat, userId, text, status) => {
    const m = { id: state.id('customerMessage'), chatId: chat.id, userId, createdAt: Date.now(), text, status };
    state.customerMessages.set(m.id, m);
    hub.toUsers(everyone(), 'customer:message:new', v.customerMessage(m));
    return m;
  };

  const findByPhone = (phoneNumber) => {
    const customer = [...state.customers.values()].find((c) => c.phoneNumber === phoneNumber);
    const chat = customer && [...state.customerChats.values()].find((c) => c.customerId === customer.id);
    return { customer, chat };
  };

  const newChat = (customer, status, assignedUserId) => {
    const chat = { id: state.id('customerChat'), customerId: customer.id, status, assignedUserId };
    state.customerChats.set(chat.id, chat);
    hub.toUsers(everyone(), 'customer:chat:new', v.customerStatusEvent(chat));
    return chat;
  };

  const newCustomer = (phoneNumber, firstName, lastName) => {
    const customer = { id: state.id('customer'), phoneNumber, firstName: firstName || null, lastName: lastName || null };
    state.customers.set(customer.id, customer);
    return customer;
  };

  const lastActivity = (chat) => Math.max(0, ...v.customerMessages(chat.id).map((m) => m.createdAt));

  router.add('GET', '/api/customers', (r) => [...state.customerChats.values()]
    .sort((a, b) => lastActivity(b) - lastActivity(a) || b.id - a.id)
    .map((c) => v.customerChat(c, r.user.id)));

  // Starts a conversation with a phone number, assigned to the caller. A number that already
  // has a chat gets that chat back (reopened by the caller if it was not open).
  router.add('POST', '/api/customers', (r) => {
    const phoneNumber = requireNonEmpty(r.body.phoneNumber, 'phoneNumber');
    if (!/^\+?[0-9 ()-]{3,20}$/.test(phoneNumber)) throw badRequest('phoneNumber is not a phone number');
    const firstName = str(r.body.firstName, 'firstName', { def: null });
    const lastName = str(r.body.lastName, 'lastName', { def: null });
    let { customer, chat } = findByPhone(phoneNumber);
    if (!customer) customer = newCustomer(phoneNumber, firstName, lastName);
    if (!chat) chat = newChat(customer, 'open', r.user.id);
    else if (chat.status !== 'open') statusChange(chat, 'open', r.user.id);
    return v.customerChat(chat, r.user.id);
  });

  router.add('GET', '/api/customers/:chatId/messages', (r) => {
    const chat = state.customerChat(r.params.chatId);
    const limit = int(r.query.limit, 'limit', { def: 20 });
    const lastMessageId = int(r.query.lastMessageId, 'lastMessageId');
    const all = v.customerMessages(chat.id);
    const older = lastMessageId === undefined ? all : all.filter((m) => m.id < lastMessageId);
    return { messages: older.slice(-limit).reverse().map(v.customerMessage), totalCount: all.length };
  });

  // Replying takes a new or closed chat: it becomes open and the caller's.
  router.add('POST', '/api/customers/:chatId/messages/send', (r) => {
    const chat = state.customerChat(r.params.chatId);
    const text = requireNonEmpty(r.body.text, 'text');
    if (chat.status !== 'open') statusChange(chat, 'open', r.user.id);
    return v.customerMessage(addMessage(chat, r.user.id, text, 'read'));
  });

  router.add('POST', '/api/customers/:chatId/read', (r) => {
    const chat = state.customerChat(r.params.chatId);
    v.customerMessages(chat.id).forEach((m) => { if (m.userId == null) m.status = 'read'; });
    return { ok: true };
  });

  router.add('PUT', '/api/customers/:chatId/open', (r) => {
    const chat = state.customerChat(r.params.chatId);
    statusChange(chat, 'open', r.user.id);
    return { id: chat.id, status: v.customerStatus(chat, r.user.id), unreadCount: v.customerUnread(chat.id) };
  });

  router.add('PUT', '/api/customers/:chatId/close', (r) => {
    const chat = state.customerChat(r.params.chatId);
    statusChange(chat, 'closed', chat.assignedUserId ?? r.user.id);
    return { id: chat.id, status: chat.status, unreadCount: v.customerUnread(chat.id) };
  });

  router.add('PUT', '/api/customers/:chatId/rename', (r) => {
    const customer = state.customers.get(state.customerChat(r.params.chatId).customerId);
    customer.firstName = requireNonEmpty(r.body.firstName, 'firstName');
    customer.lastName = str(r.body.lastName, 'lastName', { def: '' }).trim() || null;
    return v.customer(customer);
  });

  // Stand-in only: a text from a customer's phone. An unknown number gets a new chat; a closed
  // chat comes back as new (unassigned).
  router.add('POST', '/_stub/customers/inbound', (r) => {
    const phoneNumber = requireNonEmpty(r.body.phoneNumber, 'phoneNumber');
    const text = requireNonEmpty(r.body.text, 'text');
    let { customer, chat } = findByPhone(phoneNumber);
    if (!customer) customer = newCustomer(phoneNumber, str(r.body.firstName, 'firstName', { def: null }), str(r.body.lastName, 'lastName', { def: null }));
    if (!chat) chat = newChat(customer, 'new', null);
    else if (chat.status === 'closed') statusChange(chat, 'new', null);
    return v.customerMessage(addMessage(chat, null, text, 'unread'));
  }, { public: true });
};
